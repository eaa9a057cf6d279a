// Stands in for the app's backend: teams and personal spaces (list, invitations, create, join,
// current team info, edit, dissolve; a removed member or one of a dissolved team is answered
// T0072 / T0073 there) and the privilege catalogue whose names the LOCALES
// dictionary translates.
package com.brivovik.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;

final class Teams {
    /** Privileges: id, parent id (0 = group), perms, English, simplified and traditional Chinese. */
    static final Object[][] PRIVS = {
            {100L, 0L, "", "Team", "团队", "團隊"},
            {101L, 100L, "team:operate", "Manage team", "管理团队", "管理團隊"},
            {102L, 100L, "team:bill:show", "View bills", "查看账单", "查看帳單"},
            {110L, 0L, "", "Members", "成员", "成員"},
            {111L, 110L, "team:user:show", "View members", "查看成员", "查看成員"},
            {112L, 110L, "team:user:invite", "Invite members", "邀请成员", "邀請成員"},
            {113L, 110L, "team:user:del", "Remove members", "移除成员", "移除成員"},
            {114L, 110L, "team:user:alter", "Change member roles", "修改成员角色", "修改成員角色"},
            {115L, 110L, "team:user:wallet:add", "Create wallets", "创建钱包", "創建錢包"},
            {120L, 0L, "", "Roles", "角色", "角色"},
            {121L, 120L, "team:role:show", "View roles", "查看角色", "查看角色"},
            {122L, 120L, "team:role:add", "Add roles", "新增角色", "新增角色"},
            {123L, 120L, "team:role:del", "Delete roles", "删除角色", "刪除角色"},
            {124L, 120L, "team:role:update", "Edit roles", "编辑角色", "編輯角色"},
            {130L, 0L, "", "Address book", "地址簿", "地址簿"},
            {131L, 130L, "team:address:show", "View addresses", "查看地址", "查看地址"},
            {132L, 130L, "team:address:add", "Add addresses", "新增地址", "新增地址"},
            {133L, 130L, "team:address:del", "Delete addresses", "删除地址", "刪除地址"},
            {134L, 130L, "team:address:update", "Edit addresses", "编辑地址", "編輯地址"},
            {140L, 0L, "", "Approvals", "审批", "審批"},
            {141L, 140L, "team:payment:apply", "Apply for payments", "发起付款申请", "發起付款申請"},
            {142L, 140L, "team:approval", "Approve payments", "审批付款", "審批付款"},
            {143L, 140L, "team:signature", "Sign payments", "签名付款", "簽名付款"},
            {144L, 140L, "team:audit:flow:data:show", "View approval records", "查看审批记录", "查看審批記錄"},
            {150L, 0L, "", "Projects", "项目", "項目"},
            {151L, 150L, "team:project:show", "View projects", "查看项目", "查看項目"},
            {152L, 150L, "team:project:created", "Create projects", "创建项目", "創建項目"},
            {153L, 150L, "team:project:collection", "Collect funds", "资金归集", "資金歸集"},
            {154L, 150L, "team:project:callback:operate", "Handle callbacks", "处理回调", "處理回調"},
            {155L, 150L, "team:project:api:operate", "Manage API keys", "管理API密钥", "管理API密鑰"},
            {160L, 0L, "", "Plan", "套餐", "套餐"},
            {161L, 160L, "team:package:show", "View plan", "查看套餐", "查看套餐"},
            {162L, 160L, "team:package:renew:upgrade", "Renew or upgrade plan", "续费或升级套餐", "續費或升級套餐"},
            {163L, 160L, "team:package:dilatation", "Expand plan", "扩容套餐", "擴容套餐"},
            {170L, 0L, "", "Cards", "卡片", "卡片"},
            {171L, 170L, "team:card:base:show", "View own cards", "查看自己的卡", "查看自己的卡"},
            {172L, 170L, "team:card:all:show", "View all cards", "查看全部卡片", "查看全部卡片"},
            {173L, 170L, "team:card:vcc:show", "View card details", "查看卡片详情", "查看卡片詳情"},
            {174L, 170L, "team:card:recharge", "Top up cards", "卡片充值", "卡片充值"},
            {175L, 170L, "team:card:update", "Edit cards", "编辑卡片", "編輯卡片"},
    };
    /** What a new team's default member role may do. */
    static final List<String> MEMBER_PERMS = List.of("team:user:show", "team:address:show", "team:payment:apply",
            "team:user:wallet:add", "team:card:base:show", "team:package:show");
    /** Notice categories: categoryKey and label. */
    static final String[][] NOTICE_GROUPS = {{"SYSTEM", "System"}, {"TEAM", "Team"}, {"WALLET", "Wallet"}, {"TRADE", "Transfers"}};

    private final BackendStandIn s;

    Teams(BackendStandIn s) {
        this.s = s;
    }

    void register() {
        s.auth("GET", "/account/user/team/list", this::teamList);
        s.auth("GET", "/account/user/invitation/list", this::inviteList);
        s.auth("GET", "/account/team", this::currentTeam);
        s.auth("POST", "/account/team", this::createTeam);
        s.auth("PUT", "/account/team", this::editTeam);
        s.auth("DELETE", "/account/team", this::dissolve);
        s.auth("POST", "/account/team/join", this::join);
        s.auth("GET", "/account/team/other/privs", this::otherPrivs);
        s.auth("GET", "/account/team/users", this::users);
        s.auth("GET", "/account/tuser/all", this::allMembers);
        s.auth("POST", "/account/user/invitation", this::invite);
        s.auth("PUT", "/account/tuser/privs", this::changeRole);
        s.auth("DELETE", "/account/tuser", c -> removeMember(c, false));
        s.auth("DELETE", "/account/tuser/noJoin", c -> removeMember(c, true));
        s.auth("PUT", "/account/tuser/email", this::changeInviteEmail);
        s.auth("GET", "/account/team/roles", this::roles);
        s.auth("GET", "/account/team/privs", this::rolePrivs);
        s.auth("GET", "/account/team/allPrivs", this::allPrivs);
        s.auth("POST", "/account/team/role", this::addRole);
        s.auth("PUT", "/account/team/role", this::editRole);
        s.auth("DELETE", "/account/team/role", this::deleteRole);
    }

    // ---- catalogue ----

    /** LOCALES: per language a map from each privilege's English name to its name there. */
    static Map<String, JsonObject> localeTables() {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        String[] langs = {"zh_CN", "zh_TW", "en_US"};
        int[] column = {4, 5, 3};
        for (int i = 0; i < langs.length; i++) {
            JsonObject o = new JsonObject();
            for (Object[] p : PRIVS) {
                o.addProperty((String) p[3], (String) p[column[i]]);
            }
            m.put(langs[i], o);
        }
        return m;
    }

    static JsonObject priv(Object[] p, int sort) {
        JsonObject o = new JsonObject();
        o.addProperty("id", (Long) p[0]);
        o.addProperty("parentId", (Long) p[1]);
        o.addProperty("perms", (String) p[2]);
        o.addProperty("privName", (String) p[3]);
        o.addProperty("name", (String) p[3]);
        o.addProperty("sort", sort);
        // "1": a group's viewing privilege, which the others in the group depend on (the role
        // editor ticks it along with them); "0" otherwise.
        o.addProperty("isDefault", ((String) p[2]).endsWith(":show") ? "1" : "0");
        return o;
    }

    static JsonArray privs(Model.Role role) {
        JsonArray a = new JsonArray();
        int sort = 0;
        for (Object[] p : PRIVS) {
            if (role.privIds.contains((Long) p[0])) {
                a.add(priv(p, sort++));
            }
        }
        return a;
    }

    /** Makes u the team's creator with an Administrator role holding every privilege. */
    static void addCreator(Model.Team t, Model.User u) {
        Model.Role admin = new Model.Role();
        admin.id = t.id * 10 + 1;
        admin.name = "Administrator";
        Model.Role member = new Model.Role();
        member.id = t.id * 10 + 2;
        member.name = "Member";
        member.isDefault = true;
        for (Object[] p : PRIVS) {
            admin.privIds.add((Long) p[0]);
            if (MEMBER_PERMS.contains((String) p[2])) {
                member.privIds.add((Long) p[0]);
                if (!member.privIds.contains((Long) p[1])) {
                    member.privIds.add((Long) p[1]);
                }
            }
        }
        t.roles.put(admin.id, admin);
        t.roles.put(member.id, member);
        Model.Member m = new Model.Member();
        m.userId = u.id;
        m.roleId = admin.id;
        m.tuserName = u.nickName;
        m.joinedTime = System.currentTimeMillis();
        t.members.put(u.id, m);
    }

    // ---- which team a call addresses ----

    /**
     * The team or space this call's origin stands for, with the caller a member; null and the
     * refusal in c.refusal otherwise.
     */
    Model.Team teamOf(BackendStandIn.Call c) {
        Model.Team t = c.scope > 0 ? s.teams.get(c.scope) : c.scope < 0 ? s.teams.get(c.user.personalSpaceId) : null;
        return t != null && t.members.containsKey(c.user.id) ? t : null;
    }

    static MockResponse notMember(BackendStandIn.Call c) {
        if (c.scope == 0) {
            return BackendStandIn.fail("T0001", "No team is selected");
        }
        String parted = c.user == null ? null : c.user.partedTeams.get(c.scope);
        if (parted != null) {
            return BackendStandIn.fail(parted, parted.equals("T0073") ? "This team has been dissolved" : "You were removed from this team");
        }
        return BackendStandIn.http(403, "T0003", "You are not a member of this team");
    }

    boolean can(Model.Team t, Model.User u, String perms) {
        Model.Member m = t.members.get(u.id);
        Model.Role r = m == null ? null : t.roles.get(m.roleId);
        if (r == null) {
            return false;
        }
        for (Object[] p : PRIVS) {
            if (p[2].equals(perms) && r.privIds.contains((Long) p[0])) {
                return true;
            }
        }
        return false;
    }

    JsonObject teamBean(Model.Team t, Model.User u) {
        JsonObject o = new JsonObject();
        Model.Member m = t.members.get(u.id);
        o.addProperty("teamId", t.id);
        o.addProperty("teamName", t.name);
        o.addProperty("profilePhoto", t.profilePhoto);
        o.addProperty("teamUrl", s.spaceOrigin(t));
        o.addProperty("wsUrl", s.wsUrl(t));
        o.addProperty("createdBy", String.valueOf(t.createdBy));
        o.addProperty("createdTime", t.createdTime);
        o.addProperty("isPersonal", t.personal ? 1 : 0);
        o.addProperty("roleId", m.roleId);
        Model.Role r = t.roles.get(m.roleId);
        o.addProperty("roleName", r.name);
        o.add("privPerms", privs(r));
        return o;
    }

    // ---- endpoints ----

    private MockResponse teamList(BackendStandIn.Call c) {
        JsonArray a = new JsonArray();
        for (Model.Team t : s.teams.values()) {
            if (t.members.containsKey(c.user.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("teamId", t.id);
                o.addProperty("teamName", t.name);
                o.addProperty("profilePhoto", t.profilePhoto);
                o.addProperty("hostPrefix", s.spaceOrigin(t));
                o.addProperty("isPersonal", t.personal ? 1 : 0);
                o.addProperty("personal", t.personal ? 1 : 0);
                // The drawer reads 0 as a joined team (1 and 2 are its own invitation entries).
                o.addProperty("userJoinStatus", 0);
                a.add(o);
            }
        }
        return BackendStandIn.ok(a);
    }

    private MockResponse inviteList(BackendStandIn.Call c) {
        JsonArray a = new JsonArray();
        for (Model.Team t : s.teams.values()) {
            for (Model.Invitation i : t.invitations) {
                if (i.email.equalsIgnoreCase(c.user.email)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("teamId", t.id);
                    o.addProperty("teamName", t.name);
                    o.addProperty("profilePhoto", t.profilePhoto);
                    o.addProperty("roleId", i.roleId);
                    o.addProperty("invitationId", i.id);
                    o.addProperty("hostPrefix", s.spaceOrigin(t));
                    o.addProperty("personal", 0);
                    o.addProperty("userJoinStatus", 0);
                    a.add(o);
                }
            }
        }
        return BackendStandIn.ok(a);
    }

    private MockResponse currentTeam(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        if (!t.personal) {
            // Remembered: the next login names this team's origin as teamUrl.
            c.user.currentTeamId = t.id;
        }
        return BackendStandIn.ok(teamBean(t, c.user));
    }

    private MockResponse createTeam(BackendStandIn.Call c) {
        String name = c.param("teamName", "").trim();
        if (name.length() < 4 || name.length() > 30) {
            return BackendStandIn.fail("T0010", "The team name must have 4 to 30 characters");
        }
        String photo = c.param("profilePhoto", "");
        if (!photo.isEmpty() && !photo.startsWith(s.fileUrl(""))) {
            return BackendStandIn.fail("A0410", "The picture was not uploaded to this service");
        }
        Model.Team t = new Model.Team();
        t.id = s.newId();
        t.name = name;
        t.profilePhoto = photo;
        t.createdBy = c.user.id;
        t.createdTime = System.currentTimeMillis();
        addCreator(t, c.user);
        s.teams.put(t.id, t);
        c.user.currentTeamId = t.id;
        return BackendStandIn.ok(teamBean(t, c.user));
    }

    private MockResponse editTeam(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        if (!can(t, c.user, "team:operate")) {
            return BackendStandIn.fail("T0004", "Your role may not edit this team");
        }
        String name = c.param("teamName", t.name).trim();
        if (name.length() < 4 || name.length() > 30) {
            return BackendStandIn.fail("T0010", "The team name must have 4 to 30 characters");
        }
        t.name = name;
        t.profilePhoto = c.param("profilePhoto", t.profilePhoto);
        return BackendStandIn.ok(null);
    }

    private MockResponse dissolve(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null || t.personal) {
            return t == null ? notMember(c) : BackendStandIn.fail("T0005", "A personal space cannot be dissolved");
        }
        if (t.createdBy != c.user.id) {
            return BackendStandIn.fail("T0004", "Only the team's creator may dissolve it");
        }
        MockResponse verify = s.stepUpAccount(c, "dissolve:" + t.id, c.user);
        if (verify != null) {
            return verify;
        }
        s.teams.remove(t.id);
        for (Model.User u : s.users.values()) {
            if (u.currentTeamId == t.id) {
                u.currentTeamId = 0;
            }
            if (t.members.containsKey(u.id)) {
                u.partedTeams.put(t.id, "T0073");
            }
        }
        return BackendStandIn.ok(null);
    }

    private MockResponse join(BackendStandIn.Call c) {
        Model.Team t = s.teams.get(parseId(c.param("teamId")));
        Model.Invitation inv = null;
        if (t != null) {
            for (Model.Invitation i : t.invitations) {
                if (i.email.equalsIgnoreCase(c.user.email)) {
                    inv = i;
                }
            }
        }
        if (inv == null) {
            return BackendStandIn.fail("T0020", "There is no invitation from this team for you");
        }
        t.invitations.remove(inv);
        Model.Member m = new Model.Member();
        m.userId = c.user.id;
        m.roleId = t.roles.containsKey(inv.roleId) ? inv.roleId : defaultRole(t).id;
        m.tuserName = c.user.nickName;
        m.joinedTime = System.currentTimeMillis();
        t.members.put(c.user.id, m);
        c.user.partedTeams.remove(t.id);
        c.user.currentTeamId = t.id;
        s.workspace.notice(t, "TEAM", "New member", c.user.nickName + " joined " + t.name);
        return BackendStandIn.ok(s.spaceOrigin(t));
    }

    private MockResponse otherPrivs(BackendStandIn.Call c) {
        Model.Team t = s.teams.get(parseId(c.param("teamId")));
        boolean invited = false;
        if (t != null) {
            for (Model.Invitation i : t.invitations) {
                invited |= i.email.equalsIgnoreCase(c.user.email);
            }
        }
        if (t == null || !(invited || t.members.containsKey(c.user.id))) {
            return BackendStandIn.fail("T0020", "There is no invitation from this team for you");
        }
        Model.Role r = t.roles.get(parseId(c.param("roleId")));
        if (r == null) {
            return BackendStandIn.fail("T0021", "This team has no such role");
        }
        return BackendStandIn.ok(privs(r));
    }

    // ---- members and invitations ----

    private JsonObject staff(Model.Team t, Model.Member m) {
        Model.User u = s.users.get(m.userId);
        Model.Role r = t.roles.get(m.roleId);
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("userName", u.nickName);
        o.addProperty("tuserName", m.tuserName);
        o.addProperty("email", u.email);
        o.addProperty("displayEmail", BackendStandIn.mask(u.email));
        o.addProperty("profilePhoto", u.profilePhoto);
        o.addProperty("joinStatus", "1");
        o.addProperty("teamId", t.id);
        o.addProperty("isCreater", t.createdBy == u.id ? 1 : 0);
        o.addProperty("roleId", m.roleId);
        o.addProperty("roleName", r == null ? "" : r.name);
        JsonArray roles = new JsonArray();
        if (r != null) {
            roles.add(role(t, r));
        }
        o.add("roles", roles);
        return o;
    }

    private MockResponse users(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        String key = c.param("keyWord", "").trim().toLowerCase();
        JsonArray rows = new JsonArray();
        for (Model.Member m : t.members.values()) {
            Model.User u = s.users.get(m.userId);
            if (key.isEmpty() || m.tuserName.toLowerCase().contains(key) || u.email.toLowerCase().contains(key)) {
                rows.add(staff(t, m));
            }
        }
        for (Model.Invitation i : t.invitations) {
            if (key.isEmpty() || i.email.toLowerCase().contains(key)) {
                Model.Role r = t.roles.get(i.roleId);
                JsonObject o = new JsonObject();
                o.addProperty("email", i.email);
                o.addProperty("displayEmail", BackendStandIn.mask(i.email));
                o.addProperty("tuserName", i.email);
                o.addProperty("joinStatus", "0");
                o.addProperty("teamId", t.id);
                o.addProperty("invitationId", i.id);
                o.addProperty("isCreater", 0);
                o.addProperty("roleId", i.roleId);
                o.addProperty("roleName", r == null ? "" : r.name);
                JsonArray roles = new JsonArray();
                if (r != null) {
                    roles.add(role(t, r));
                }
                o.add("roles", roles);
                rows.add(o);
            }
        }
        int size = (int) Math.max(1, parseId(c.param("pageSize", "10")));
        int pageNum = (int) Math.max(1, parseId(c.param("pageNum", "1")));
        return BackendStandIn.ok(page(rows, pageNum, size));
    }

    static JsonObject page(JsonArray all, int pageNum, int pageSize) {
        JsonArray rows = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            rows.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("rows", rows);
        o.addProperty("total", all.size());
        return o;
    }

    private MockResponse allMembers(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        String key = c.param("keyWord", "").trim().toLowerCase();
        JsonArray a = new JsonArray();
        for (Model.Member m : t.members.values()) {
            if (key.isEmpty() || m.tuserName.toLowerCase().contains(key)) {
                a.add(staff(t, m));
            }
        }
        return BackendStandIn.ok(a);
    }

    private MockResponse invite(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null || t.personal) {
            return t == null ? notMember(c) : BackendStandIn.fail("T0005", "A personal space has no members to invite");
        }
        if (!can(t, c.user, "team:user:invite")) {
            return BackendStandIn.fail("T0004", "Your role may not invite members");
        }
        JsonArray list = c.json == null || !c.json.has("list") ? new JsonArray() : c.json.getAsJsonArray("list");
        long count = 0;
        for (int k = 0; k < list.size(); k++) {
            JsonObject item = list.get(k).getAsJsonObject();
            String email = item.has("email") ? item.get("email").getAsString().trim() : "";
            long roleId = item.has("roleId") ? parseId(item.get("roleId").getAsString()) : 0;
            if (!email.matches(Accounts.EMAIL_PATTERN)) {
                return BackendStandIn.fail("A0110", "Not a valid email address: " + email);
            }
            if (!t.roles.containsKey(roleId)) {
                return BackendStandIn.fail("T0021", "This team has no such role");
            }
            Model.User u = s.userByEmail(email);
            boolean known = u != null && t.members.containsKey(u.id);
            for (Model.Invitation i : t.invitations) {
                known |= i.email.equalsIgnoreCase(email);
            }
            if (known) {
                return BackendStandIn.fail("T0022", email + " is already a member or invited");
            }
            Model.Invitation inv = new Model.Invitation();
            inv.id = s.newId();
            inv.teamId = t.id;
            inv.email = email;
            inv.roleId = roleId;
            inv.invitedBy = c.user.id;
            inv.time = System.currentTimeMillis();
            t.invitations.add(inv);
            count++;
        }
        return BackendStandIn.ok(count);
    }

    private MockResponse changeRole(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        if (!can(t, c.user, "team:user:alter")) {
            return BackendStandIn.fail("T0004", "Your role may not change roles");
        }
        long roleId = parseId(c.param("roleId"));
        if (!t.roles.containsKey(roleId)) {
            return BackendStandIn.fail("T0021", "This team has no such role");
        }
        Model.Member m = t.members.get(parseId(c.param("userId")));
        if (m == null) {
            for (Model.Invitation i : t.invitations) {
                if (i.email.equalsIgnoreCase(c.param("email", ""))) {
                    i.roleId = roleId;
                    return BackendStandIn.ok(new JsonArray());
                }
            }
            return BackendStandIn.fail("T0023", "No such member");
        }
        if (m.userId == t.createdBy) {
            return BackendStandIn.fail("T0024", "The creator's role cannot change");
        }
        m.roleId = roleId;
        return BackendStandIn.ok(new JsonArray());
    }

    private MockResponse removeMember(BackendStandIn.Call c, boolean invitation) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        if (!can(t, c.user, "team:user:del")) {
            return BackendStandIn.fail("T0004", "Your role may not remove members");
        }
        if (invitation) {
            Model.Invitation inv = null;
            for (Model.Invitation i : t.invitations) {
                if (String.valueOf(i.id).equals(c.param("invitationId")) || i.email.equalsIgnoreCase(c.param("email", ""))) {
                    inv = i;
                }
            }
            if (inv == null) {
                return BackendStandIn.fail("T0023", "No such invitation");
            }
            MockResponse verify = s.stepUpAccount(c, "uninvite:" + inv.id, c.user);
            if (verify != null) {
                return verify;
            }
            t.invitations.remove(inv);
            return BackendStandIn.ok(null);
        }
        Model.Member m = t.members.get(parseId(c.param("userId")));
        if (m == null) {
            return BackendStandIn.fail("T0023", "No such member");
        }
        if (m.userId == t.createdBy) {
            return BackendStandIn.fail("T0024", "The creator cannot be removed");
        }
        MockResponse verify = s.stepUpAccount(c, "removeMember:" + t.id + ":" + m.userId, c.user);
        if (verify != null) {
            return verify;
        }
        t.members.remove(m.userId);
        Model.User gone = s.users.get(m.userId);
        gone.partedTeams.put(t.id, "T0072");
        if (gone.currentTeamId == t.id) {
            gone.currentTeamId = 0;
        }
        return BackendStandIn.ok(null);
    }

    private MockResponse changeInviteEmail(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        if (!can(t, c.user, "team:user:invite")) {
            return BackendStandIn.fail("T0004", "Your role may not change invitations");
        }
        String newEmail = c.param("newEmail", "").trim();
        if (!newEmail.matches(Accounts.EMAIL_PATTERN)) {
            return BackendStandIn.fail("A0110", "The email address is not valid");
        }
        for (Model.Invitation i : t.invitations) {
            if (String.valueOf(i.id).equals(c.param("invitationId")) || i.email.equalsIgnoreCase(c.param("oldEmail", ""))) {
                i.email = newEmail;
                return BackendStandIn.ok(null);
            }
        }
        return BackendStandIn.fail("T0023", "No such invitation");
    }

    // ---- roles ----

    private JsonObject role(Model.Team t, Model.Role r) {
        int count = 0;
        for (Model.Member m : t.members.values()) {
            count += m.roleId == r.id ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("roleId", r.id);
        // The app knows the creator's role by the name SUPER_ADMIN and shows description.
        o.addProperty("roleName", r.id == t.members.get(t.createdBy).roleId ? "SUPER_ADMIN" : r.name);
        o.addProperty("description", r.name);
        o.addProperty("totalCount", count);
        o.addProperty("isDefault", r.isDefault ? 1 : 0);
        return o;
    }

    private MockResponse roles(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        JsonArray a = new JsonArray();
        for (Model.Role r : t.roles.values()) {
            a.add(role(t, r));
        }
        return BackendStandIn.ok(a);
    }

    private MockResponse rolePrivs(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        Model.Role r = t.roles.get(parseId(c.param("roleId")));
        return r == null ? BackendStandIn.fail("T0021", "This team has no such role") : BackendStandIn.ok(privs(r));
    }

    private MockResponse allPrivs(BackendStandIn.Call c) {
        JsonArray a = new JsonArray();
        int sort = 0;
        for (Object[] p : PRIVS) {
            a.add(priv(p, sort++));
        }
        return BackendStandIn.ok(a);
    }

    private MockResponse addRole(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        if (!can(t, c.user, "team:role:add")) {
            return BackendStandIn.fail("T0004", "Your role may not add roles");
        }
        Model.Role r = new Model.Role();
        r.id = s.newId();
        MockResponse bad = fillRole(c, t, r);
        if (bad != null) {
            return bad;
        }
        t.roles.put(r.id, r);
        return BackendStandIn.ok(true);
    }

    private MockResponse editRole(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        if (!can(t, c.user, "team:role:update")) {
            return BackendStandIn.fail("T0004", "Your role may not edit roles");
        }
        Model.Role r = t.roles.get(parseId(c.param("roleId")));
        if (r == null) {
            return BackendStandIn.fail("T0021", "This team has no such role");
        }
        if (r.id == t.members.get(t.createdBy).roleId) {
            return BackendStandIn.fail("T0025", "The creator's role cannot be edited");
        }
        MockResponse bad = fillRole(c, t, r);
        return bad != null ? bad : BackendStandIn.ok(null);
    }

    private MockResponse fillRole(BackendStandIn.Call c, Model.Team t, Model.Role r) {
        String name = c.param("roleName", "").trim();
        if (name.isEmpty() || name.length() > 30) {
            return BackendStandIn.fail("T0026", "A role needs a name of up to 30 characters");
        }
        for (Model.Role other : t.roles.values()) {
            if (other != r && other.name.equalsIgnoreCase(name)) {
                return BackendStandIn.fail("T0027", "A role with this name exists");
            }
        }
        r.name = name;
        r.privIds.clear();
        if (c.json != null && c.json.has("ids")) {
            for (com.google.gson.JsonElement e : c.json.getAsJsonArray("ids")) {
                long id = parseId(e.getAsString());
                for (Object[] p : PRIVS) {
                    if ((Long) p[0] == id && !r.privIds.contains(id)) {
                        r.privIds.add(id);
                        // with its group, which the app builds a role's privilege tree from
                        if ((Long) p[1] != 0 && !r.privIds.contains((Long) p[1])) {
                            r.privIds.add((Long) p[1]);
                        }
                    }
                }
            }
        }
        return null;
    }

    private MockResponse deleteRole(BackendStandIn.Call c) {
        Model.Team t = teamOf(c);
        if (t == null) {
            return notMember(c);
        }
        if (!can(t, c.user, "team:role:del")) {
            return BackendStandIn.fail("T0004", "Your role may not delete roles");
        }
        Model.Role r = t.roles.get(parseId(c.param("roleId")));
        if (r == null) {
            return BackendStandIn.fail("T0021", "This team has no such role");
        }
        if (r.isDefault || r.id == t.members.get(t.createdBy).roleId) {
            return BackendStandIn.fail("T0025", "This role cannot be deleted");
        }
        for (Model.Member m : t.members.values()) {
            if (m.roleId == r.id) {
                return BackendStandIn.fail("T0028", "Members still hold this role");
            }
        }
        MockResponse verify = s.stepUpAccount(c, "deleteRole:" + r.id, c.user);
        if (verify != null) {
            return verify;
        }
        t.roles.remove(r.id);
        for (Model.Invitation i : t.invitations) {
            if (i.roleId == r.id) {
                i.roleId = defaultRole(t).id;
            }
        }
        return BackendStandIn.ok(null);
    }

    static Model.Role defaultRole(Model.Team t) {
        for (Model.Role r : t.roles.values()) {
            if (r.isDefault) {
                return r;
            }
        }
        return t.roles.values().iterator().next();
    }

    static long parseId(String v) {
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
