package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.defaultRole;
import static com.brivovik.StandIn.session;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.CreateTeamActivityBrivovik;
import com.brivovik.activity.TeamAuthorityActivityBrivovik;
import com.brivovik.activity.TeamMemberActivityBrivovik;
import com.brivovik.activity.TeamRoleActivityBrivovik;
import com.brivovik.activity.WalletTeamActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.adapter.StaffGroupListAdapter;
import com.brivovik.adapter.TeamRoleAdapter;
import com.brivovik.dialog.StaffInviteDialog;
import com.brivovik.dialog.TeamRoleAddDialog;
import com.brivovik.dialog.TeamRoleNameDialog;
import com.brivovik.standin.BackendStandIn;
import com.my.data.bean.Roles;
import com.my.data.bean.TeamStaffBean;
import com.my.data.util.UserUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Team jobs from their entry screens, each after logging in through the screens (StandIn.logIn).
 * Set-up the test itself needs (accounts with Google bound, teams, invitations made by others) goes
 * to the stand-in over plain HTTP, as another client of the backend would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamJobsTest {
    /** J7: the no-team landing screen, "create team", a name, then Main on the new team. */
    @Test
    public void createTeam() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            session(server, "cora@example.org");
            Activity landing = StandIn.logIn(server, "cora@example.org");
            assertEquals(WalletTeamActivityBrivovik.class, landing.getClass());
            StandIn.click(landing.findViewById(R.id.create_team));
            Activity form = StandIn.next(landing);
            assertEquals(CreateTeamActivityBrivovik.class, form.getClass());
            ((EditText) form.findViewById(R.id.team_name)).setText("Cora Labs");
            StandIn.click(form.findViewById(R.id.create_team));
            StandIn.waitForRequests(server);

            assertTrue("the team was created", server.teamId("Cora Labs") != 0);
            assertEquals(BrivovikMainActivityBrivovik.class, StandIn.next(form).getClass());
            assertEquals("Cora Labs", UserUtils.getCurrentTeam().getTeamName());
        }
    }

    /** J8: another user invites this one; landing "join team" shows the role's privileges; join. */
    @Test
    public void joinInvitingTeam() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = session(server, "owen@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Harbor Crew");
            JSONObject invite = new JSONObject().put("email", "ines@example.org").put("roleId", defaultRole(owner, teamUrl));
            call(owner, teamUrl + "/account/user/invitation", new JSONObject().put("list", new JSONArray().put(invite)), null);
            session(server, "ines@example.org");

            Activity landing = StandIn.logIn(server, "ines@example.org");
            assertEquals(WalletTeamActivityBrivovik.class, landing.getClass());
            StandIn.click(landing.findViewById(R.id.join_team));
            Activity authority = StandIn.next(landing);
            assertEquals(TeamAuthorityActivityBrivovik.class, authority.getClass());
            StandIn.waitForRequests(server);
            assertEquals("Harbor Crew", ((TextView) authority.findViewById(R.id.team_name)).getText().toString());
            assertTrue("the role's privileges are listed", ((ViewGroup) authority.findViewById(R.id.authority_list)).getChildCount() > 0);

            StandIn.click(authority.findViewById(R.id.join));
            StandIn.waitForRequests(server);
            assertEquals(BrivovikMainActivityBrivovik.class, StandIn.next(authority).getClass());
            assertEquals("Harbor Crew", UserUtils.getCurrentTeam().getTeamName());
        }
    }

    /** J9: Home's team name opens the drawer; tapping the other team makes it current. */
    @Test
    public void switchTeam() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "tara@example.org");
            StandIn.createTeam(server, token, "North Desk");
            StandIn.createTeam(server, token, "South Desk");

            Activity main = StandIn.logIn(server, "tara@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            assertEquals("South Desk", UserUtils.getCurrentTeam().getTeamName());
            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            StandIn.click(teamRow(main.findViewById(R.id.team_list), "North Desk"));
            StandIn.waitForRequests(server);

            assertEquals("North Desk", UserUtils.getCurrentTeam().getTeamName());
            assertEquals("North Desk", ((TextView) main.findViewById(R.id.current_team_name)).getText().toString());
        }
    }

    /** J11: drawer "members", the invite row, an email with the default role, send: listed as pending. */
    @Test
    public void inviteMember() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            StandIn.createTeam(server, session(server, "mona@example.org"), "Mint Works");
            Activity members = fromDrawer(server, "mona@example.org", R.id.member_manage);
            assertEquals(TeamMemberActivityBrivovik.class, members.getClass());
            RecyclerView list = members.findViewById(R.id.staff_list);
            StandIn.click(list.getChildAt(0).findViewById(R.id.rel_root));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof StaffInviteDialog);
            StandIn.waitForRequests(server);
            LinearLayout row = (LinearLayout) ((ViewGroup) dialog.findViewById(R.id.staffList)).getChildAt(0);
            ((EditText) row.getChildAt(1)).setText("nils@example.org");
            StandIn.click(dialog.findViewById(R.id.send));
            StandIn.waitForRequests(server);

            TeamStaffBean invited = null;
            for (TeamStaffBean b : ((StaffGroupListAdapter) list.getAdapter()).getData()) {
                if ("nils@example.org".equals(b.getEmail())) invited = b;
            }
            assertNotNull("the list shows the invitation", invited);
            assertEquals("0", invited.getJoinStatus());
            assertEquals("Member", invited.getRoles().get(0).getDescription());
        }
    }

    /** J12: drawer "roles", add, a name, one privilege ticked, save: the role is listed. */
    @Test
    public void addRole() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            StandIn.createTeam(server, session(server, "rhea@example.org"), "Rook Fund");
            Activity roles = fromDrawer(server, "rhea@example.org", R.id.role_manage);
            assertEquals(TeamRoleActivityBrivovik.class, roles.getClass());
            StandIn.click(roles.findViewById(R.id.add_role));
            Dialog nameDialog = ShadowDialog.getLatestDialog();
            assertTrue(nameDialog instanceof TeamRoleNameDialog);
            EditText name = nameDialog.findViewById(R.id.roleName);
            name.setText("Auditor");
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            Dialog addDialog = ShadowDialog.getLatestDialog();
            assertTrue(addDialog instanceof TeamRoleAddDialog);
            StandIn.waitForRequests(server);
            RecyclerView groups = addDialog.findViewById(R.id.authorityList);
            View firstPriv = ((ViewGroup) groups.getChildAt(0).findViewById(R.id.privListLayout)).getChildAt(0);
            ((CheckBox) firstPriv.findViewById(R.id.authorityChange)).setChecked(true);
            StandIn.click(addDialog.findViewById(R.id.save));
            StandIn.waitForRequests(server);

            boolean listed = false;
            for (Roles r : ((TeamRoleAdapter) ((RecyclerView) roles.findViewById(R.id.role_list)).getAdapter()).getData()) {
                listed |= "Auditor".equals(r.getRoleName());
            }
            assertTrue("the new role is listed", listed);
        }
    }

    /** Logs in to the user's current team (Main), opens Home's team drawer and taps an entry. */
    private static Activity fromDrawer(BackendStandIn server, String email, int entry) throws Exception {
        Activity main = StandIn.logIn(server, email);
        assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
        StandIn.waitForRequests(server);
        StandIn.click(main.findViewById(R.id.team_drawer));
        StandIn.waitForRequests(server);
        StandIn.click(main.findViewById(entry));
        Activity next = StandIn.next(main);
        StandIn.waitForRequests(server);
        return next;
    }

    private static View teamRow(LinearLayout teamList, String name) {
        for (int i = 0; i < teamList.getChildCount(); i++) {
            TextView label = teamList.getChildAt(i).findViewById(R.id.name);
            if (label != null && name.contentEquals(label.getText())) return teamList.getChildAt(i);
        }
        throw new AssertionError("the drawer lists no team " + name);
    }
}
