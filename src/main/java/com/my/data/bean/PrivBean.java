/*
 * Pairs a privilege name with a list of CurrentTeamBean.PrivPerms entries, storing and returning
 * that list as given with no copying or checks.
 */
package com.my.data.bean;

import java.util.List;

public class PrivBean {


    private String privName;
    private List<CurrentTeamBean.PrivPerms> privList;

    public String getPrivName() {
        return privName;
    }

    public void setPrivName(String privName) {
        this.privName = privName;
    }

    public List<CurrentTeamBean.PrivPerms> getPrivList() {
        return privList;
    }

    public void setPrivList(List<CurrentTeamBean.PrivPerms> privList) {
        this.privList = privList;
    }


}
