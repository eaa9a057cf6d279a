package com.brivovik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;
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
import android.widget.Spinner;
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
import org.robolectric.RuntimeEnvironment;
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
    /** The no-team landing screen, "create team", a name, then Main on the new team. */
    @Test
    public void createTeam() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            // logIn types both the mailed code and the authenticator code, so the account must
            // exist with its authenticator bound first; the token is not needed here.
            session(server, "cora@example.org");
            Activity landing = StandIn.logIn(server, "cora@example.org");
            // A user with no team lands on this screen rather than Main.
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

    /** Another user invites this one; landing "join team" shows the role's privileges; join. */
    @Test
    public void joinInvitingTeam() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = session(server, "owen@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Harbor Crew");
            JSONObject invite = new JSONObject().put("email", "ines@example.org").put("roleId", defaultRole(owner, teamUrl));
            // The invitation exists before the invitee has a session, so the landing screen can
            // find it right after login.
            call(owner, teamUrl + "/account/user/invitation", new JSONObject().put("list", new JSONArray().put(invite)), null);
            session(server, "ines@example.org");

            Activity landing = StandIn.logIn(server, "ines@example.org");
            assertEquals(WalletTeamActivityBrivovik.class, landing.getClass());
            StandIn.click(landing.findViewById(R.id.join_team));
            Activity authority = StandIn.next(landing);
            assertEquals(TeamAuthorityActivityBrivovik.class, authority.getClass());
            // The authority screen loads the team and the role's privileges by request after it
            // starts, so its views are empty until this wait.
            StandIn.waitForRequests(server);
            assertEquals("Harbor Crew", ((TextView) authority.findViewById(R.id.team_name)).getText().toString());
            assertTrue("the role's privileges are listed", ((ViewGroup) authority.findViewById(R.id.authority_list)).getChildCount() > 0);

            StandIn.click(authority.findViewById(R.id.join));
            StandIn.waitForRequests(server);
            assertEquals(BrivovikMainActivityBrivovik.class, StandIn.next(authority).getClass());
            assertEquals("Harbor Crew", UserUtils.getCurrentTeam().getTeamName());
        }
    }

    /** Home's team name opens the drawer; tapping the other team makes it current. */
    @Test
    public void switchTeam() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "tara@example.org");
            StandIn.createTeam(server, token, "North Desk");
            // Each created team becomes the current one, so South Desk, made last, is current at
            // login.
            StandIn.createTeam(server, token, "South Desk");

            Activity main = StandIn.logIn(server, "tara@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
            StandIn.waitForRequests(server);
            assertEquals("South Desk", UserUtils.getCurrentTeam().getTeamName());
            StandIn.click(main.findViewById(R.id.team_drawer));
            StandIn.waitForRequests(server);
            // The drawer's first row is the create-team entry, so team rows come after it.
            assertEquals(main.getString(R.string.str_create_team_label), ((TextView) ((LinearLayout) main.findViewById(R.id.team_list)).getChildAt(0).findViewById(R.id.teamName)).getText().toString());
            // teamRow matches the R.id.name label, which the create-team row is not matched by
            // here.
            StandIn.click(teamRow(main.findViewById(R.id.team_list), "North Desk"));
            StandIn.waitForRequests(server);

            assertEquals("North Desk", UserUtils.getCurrentTeam().getTeamName());
            // Both the stored current team and Home's header must follow the switch.
            assertEquals("North Desk", ((TextView) main.findViewById(R.id.current_team_name)).getText().toString());
        }
    }

    /** Drawer "members", the invite row, an email with the default role, send: listed as pending. */
    @Test
    public void inviteMember() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            StandIn.createTeam(server, session(server, "mona@example.org"), "Mint Works");
            Activity members = fromDrawer(server, "mona@example.org", R.id.member_manage);
            assertEquals(TeamMemberActivityBrivovik.class, members.getClass());
            RecyclerView list = members.findViewById(R.id.staff_list);
            // The first row of the staff list is the invite row, and its rel_root takes the tap
            // that opens StaffInviteDialog.
            StandIn.click(list.getChildAt(0).findViewById(R.id.rel_root));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof StaffInviteDialog);
            // The dialog fetches the team's roles for its picker, so it waits before the row is
            // filled.
            StandIn.waitForRequests(server);
            LinearLayout row = (LinearLayout) ((ViewGroup) dialog.findViewById(R.id.staffList)).getChildAt(0);
            ((EditText) row.getChildAt(1)).setText("nils@example.org");
            StandIn.click(dialog.findViewById(R.id.send));
            StandIn.waitForRequests(server);

            TeamStaffBean invited = null;
            for (TeamStaffBean b : ((StaffGroupListAdapter) list.getAdapter()).getData()) {
                // If no entry has this email, invited stays null and the next assertion fails with
                // its message.
                if ("nils@example.org".equals(b.getEmail())) invited = b;
            }
            assertNotNull("the list shows the invitation", invited);
            assertEquals("0", invited.getJoinStatus());
            assertEquals("Member", invited.getRoles().get(0).getDescription());
        }
    }

    /** Drawer "roles", add, a name, one privilege ticked, save: the role is listed. */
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
            // Pressing done on the name field is what moves from the name dialog to the privilege
            // dialog; no button is tapped.
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            Dialog addDialog = ShadowDialog.getLatestDialog();
            assertTrue(addDialog instanceof TeamRoleAddDialog);
            // The privilege dialog requests the privilege groups, and its list is empty until they
            // arrive.
            StandIn.waitForRequests(server);
            RecyclerView groups = addDialog.findViewById(R.id.authorityList);
            View firstPriv = ((ViewGroup) groups.getChildAt(0).findViewById(R.id.privListLayout)).getChildAt(0);
            ((CheckBox) firstPriv.findViewById(R.id.authorityChange)).setChecked(true);
            StandIn.click(addDialog.findViewById(R.id.save));
            StandIn.waitForRequests(server);

            boolean listed = false;
            for (Roles r : ((TeamRoleAdapter) ((RecyclerView) roles.findViewById(R.id.role_list)).getAdapter()).getData()) {
                // The compound or keeps the flag true once any role matches.
                listed |= "Auditor".equals(r.getRoleName());
            }
            assertTrue("the new role is listed", listed);
        }
    }

    /** Drawer "edit team", a picked logo uploaded, a new name, confirm: the team has both. */
    @Test
    public void editTeamNameAndLogo() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "gil@example.org");
            StandIn.createTeam(server, token, "Gull Works");
            // The media provider must be registered before the album picker queries it, so the
            // picker hands back this PNG.
            StandIn.pictureOnDevice();
            Activity main = drawer(server, "gil@example.org");
            StandIn.click(main.findViewById(R.id.edit_team));
            Dialog edit = ShadowDialog.getLatestDialog();
            StandIn.click(edit.findViewById(R.id.teamAvaterLayout));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.pickAlbum));
            // The picker was started for a result from Main, so pickFrom runs it and delivers its
            // answer to Main, which uploads the file.
            StandIn.pickFrom(main);
            StandIn.waitForRequests(server);
            StandIn.click(edit.findViewById(R.id.teamRename));
            EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.teamNameView);
            name.setText("Gull Harbour");
            // Done on the name field closes the rename dialog and keeps the name for the confirm
            // tap.
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.click(edit.findViewById(R.id.confirm));
            StandIn.waitForRequests(server);

            assertEquals(0, server.teamId("Gull Works"));
            assertEquals("Gull Harbour", UserUtils.getCurrentTeam().getTeamName());
            JSONObject team = call(token, server.baseUrl() + "/account/user/team/list", null, null).getJSONArray("data").getJSONObject(1);
            assertEquals("Gull Harbour", team.getString("teamName"));
            assertTrue(team.getString("profilePhoto").startsWith(server.baseUrl() + "/files/upload/"));
        }
    }

    /**
     * Edit team, more, dismiss, confirm, codes: the team is gone, the next team is current,
     * and the member of the dissolved team is answered T0073 there.
     */
    @Test
    public void dissolveTeam() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = session(server, "hal@example.org");
            StandIn.createTeam(server, owner, "Hill Desk");
            // Hollow Desk, made last, is current, so the drawer's edit acts on it and Hill Desk is
            // left to become current.
            String teamUrl = StandIn.createTeam(server, owner, "Hollow Desk");
            // The member needs its own session on the team so that its answer can be checked once
            // the team is gone.
            String member = StandIn.member(server, owner, teamUrl, "ivy@example.org");
            Activity main = drawer(server, "hal@example.org");
            StandIn.click(main.findViewById(R.id.edit_team));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.moreOperation));
            StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dismiss_team));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            // Dissolving asks for step-up codes; the A0304 answer opens the verification screen
            // from Main.
            StandIn.waitForRequests(server);
            // Both factors are typed on that screen's keypad, which sends the dissolve again with
            // the codes.
            StandIn.enterCodes(server, main, "hal@example.org", "hal@example.org");

            assertEquals(0, server.teamId("Hollow Desk"));
            assertEquals("Hill Desk", UserUtils.getCurrentTeam().getTeamName());
            // The member's old session on the dissolved team's origin must now be refused with
            // T0073.
            assertEquals("T0073", StandIn.send("GET", member, teamUrl + "/account/team", null, null).getString("code"));
        }
    }

    /**
     * Members, a member's detail with the role's privileges, change role to another
     * (the detail lists the new role's privileges), then remove (codes): the list drops the
     * member, whose own session is answered T0072.
     */
    @Test
    public void changeRoleThenRemoveMember() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = session(server, "jon@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Jade Crew");
            // The role is created with a single privilege id, which is why the detail later shows
            // exactly one group with one privilege.
            call(owner, teamUrl + "/account/team/role", new JSONObject().put("roleName", "Auditor").put("ids", new JSONArray().put(111)), null);
            String member = StandIn.member(server, owner, teamUrl, "kim@example.org");
            Activity members = fromDrawer(server, "jon@example.org", R.id.member_manage);
            RecyclerView list = members.findViewById(R.id.staff_list);

            // The row shows the member's name, the part of the email before the at sign, as
            // session registered it.
            StandIn.click(row(list, R.id.tvStaffName, "kim").findViewById(R.id.rel_root));
            StandIn.waitForRequests(server);
            Dialog detail = ShadowDialog.getLatestDialog();
            assertEquals("kim", ((TextView) detail.findViewById(R.id.staffName)).getText().toString());
            // The detail loads the role's privileges by request, so the wait before this is
            // needed.
            assertTrue("the role's privileges are listed", ((ViewGroup) detail.findViewById(R.id.authorityList)).getChildCount() > 0);
            StandIn.click(detail.findViewById(R.id.change));
            StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.changeRole));
            StandIn.waitForRequests(server);
            ViewGroup roles = ShadowDialog.getLatestDialog().findViewById(R.id.roleList);
            for (int i = 0; i < roles.getChildCount(); i++) {
                // The first child of each picker row is its role name, and tapping the Auditor row
                // picks that role.
                if ("Auditor".contentEquals(((TextView) ((ViewGroup) roles.getChildAt(i)).getChildAt(0)).getText())) StandIn.click(roles.getChildAt(i));
            }
            StandIn.waitForRequests(server);
            assertEquals("Auditor", staff(owner, teamUrl, "kim@example.org").getString("roleName"));
            ViewGroup groups = detail.findViewById(R.id.authorityList);
            // The detail dialog stays open and must refresh its privilege list in place for the
            // new role.
            assertEquals("the new role's one privilege group is listed", 1, groups.getChildCount());
            assertEquals(1, ((ViewGroup) groups.getChildAt(0).findViewById(R.id.privListLayout)).getChildCount());

            // The member's row is tapped again to open a fresh detail for the removal.
            StandIn.click(row(list, R.id.tvStaffName, "kim").findViewById(R.id.rel_root));
            StandIn.waitForRequests(server);
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.change));
            StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.deleteStaff));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            // Removal needs step-up codes, and the verification screen is opened from the members
            // screen.
            StandIn.enterCodes(server, members, "jon@example.org", "jon@example.org");

            for (TeamStaffBean b : ((StaffGroupListAdapter) list.getAdapter()).getData()) {
                // Once the codes are accepted, the list is refreshed without the member.
                assertNotEquals("kim@example.org", b.getEmail());
            }
            // The removed member's own session is now refused on that team with T0072.
            assertEquals("T0072", StandIn.send("GET", member, teamUrl + "/account/team", null, null).getString("code"));
        }
    }

    /** A pending invitation re-addressed, then cancelled (codes): no invitation is left. */
    @Test
    public void readdressThenCancelInvitation() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = session(server, "lia@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Lime Crew");
            JSONObject invite = new JSONObject().put("email", "max@example.org").put("roleId", defaultRole(owner, teamUrl));
            call(owner, teamUrl + "/account/user/invitation", new JSONObject().put("list", new JSONArray().put(invite)), null);
            Activity members = fromDrawer(server, "lia@example.org", R.id.member_manage);
            RecyclerView list = members.findViewById(R.id.staff_list);

            // A pending invitation's row shows its email, since the invitee has no account name
            // yet.
            StandIn.click(row(list, R.id.tvStaffName, "max@example.org").findViewById(R.id.rel_root));
            Dialog pending = ShadowDialog.getLatestDialog();
            ((EditText) pending.findViewById(R.id.email)).setText("maxine@example.org");
            // Re-addressing sends the new email at once, with no step-up.
            StandIn.click(pending.findViewById(R.id.gotoChange));
            StandIn.waitForRequests(server);
            // The invitation is still pending under its new address.
            assertEquals("0", staff(owner, teamUrl, "maxine@example.org").getString("joinStatus"));

            StandIn.click(row(list, R.id.tvStaffName, "maxine@example.org").findViewById(R.id.rel_root));
            // The delete icon opens a confirmation; confirming sends the cancel, which asks for
            // step-up codes.
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_delete));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.enterCodes(server, members, "lia@example.org", "lia@example.org");
            // A total of 1 means only the owner is left, so no invitation remains.
            assertEquals(1, call(owner, teamUrl + "/account/team/users?pageSize=10", null, null).getJSONObject("data").getInt("total"));
        }
    }

    /** Roles, a role's privileges, rename it (it keeps them), then delete it (codes): it is no longer listed. */
    @Test
    public void renameThenDeleteRole() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = session(server, "ned@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Nook Fund");
            // Two privilege ids give the role something to keep across the rename.
            call(owner, teamUrl + "/account/team/role", new JSONObject().put("roleName", "Auditor").put("ids", new JSONArray().put(111).put(131)), null);
            // The privilege list is kept as JSON text so that after the rename it can be compared
            // whole.
            String privileges = privileges(owner, teamUrl, "Auditor");
            Activity rolesScreen = fromDrawer(server, "ned@example.org", R.id.role_manage);
            RecyclerView roles = rolesScreen.findViewById(R.id.role_list);

            // The arrow, not the whole row, opens the role's detail dialog.
            StandIn.click(row(roles, R.id.roleName, "Auditor").findViewById(R.id.ivArrow));
            StandIn.waitForRequests(server);
            Dialog detail = ShadowDialog.getLatestDialog();
            RecyclerView privs = detail.findViewById(R.id.authorityList);
            // The dialog's RecyclerView gets no rows until it is measured and laid out, so the
            // count would otherwise be zero.
            layOut(privs);
            assertTrue("the role's privileges are listed", privs.getChildCount() > 0);
            StandIn.click(detail.findViewById(R.id.change));
            StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rename));
            EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.roleName);
            name.setText("Reviewer");
            // Done on the name field sends the rename.
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            assertEquals("the renamed role keeps its privileges", privileges, privileges(owner, teamUrl, "Reviewer"));
            assertEquals("the header shows the new name", "Reviewer", ((TextView) detail.findViewById(R.id.roleName)).getText().toString());
            // Group rows reuse the roleName id for their titles, so the new name must reach only
            // the header.
            assertNotEquals("the first group keeps its title", "Reviewer", ((TextView) privs.getChildAt(0).findViewById(R.id.roleName)).getText().toString());

            StandIn.click(detail.findViewById(R.id.change));
            StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delete));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.enterCodes(server, rolesScreen, "ned@example.org", "ned@example.org");
            // roleNames is raw JSON text, so this checks that the name appears nowhere in any
            // role's fields.
            assertFalse(roleNames(owner, teamUrl).contains("Reviewer"));
            for (Roles r : ((TeamRoleAdapter) roles.getAdapter()).getData()) {
                assertNotEquals("Reviewer", r.getDescription());
            }
        }
    }

    private static JSONObject staff(String token, String teamUrl, String email) throws Exception {
        // One page of up to 50 members is enough for these small teams; a member beyond it would
        // be reported as missing.
        JSONArray rows = call(token, teamUrl + "/account/team/users?pageSize=50", null, null).getJSONObject("data").getJSONArray("rows");
        for (int i = 0; i < rows.length(); i++) {
            if (email.equals(rows.getJSONObject(i).getString("email"))) return rows.getJSONObject(i);
        }
        throw new AssertionError("no member " + email + ": " + rows);
    }

    /** The privileges the stand-in holds for the role with this name. */
    private static String privileges(String token, String teamUrl, String roleName) throws Exception {
        JSONArray roles = call(token, teamUrl + "/account/team/roles", null, null).getJSONArray("data");
        for (int i = 0; i < roles.length(); i++) {
            // Roles are matched by description, the field that holds the name given at creation or
            // rename.
            if (roleName.equals(roles.getJSONObject(i).getString("description"))) {
                // The answer is returned as JSON text so that two lists compare equal only when
                // they have the same privileges in the same order.
                return call(token, teamUrl + "/account/team/privs?roleId=" + roles.getJSONObject(i).getLong("id"), null, null).getJSONArray("data").toString();
            }
        }
        throw new AssertionError("no role " + roleName + ": " + roles);
    }

    private static String roleNames(String token, String teamUrl) throws Exception {
        return call(token, teamUrl + "/account/team/roles", null, null).getJSONArray("data").toString();
    }

    /** The list's row whose text view with this id reads text (laid out first). */
    private static View row(RecyclerView list, int textId, String text) {
        // Forcing a layout makes the RecyclerView bind its rows, because in a test they may not
        // exist yet.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            // contentEquals compares against any CharSequence, including the spanned text a
            // TextView may hold.
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row reads " + text);
    }

    private static void layOut(View v) {
        // At xhdpi's factor of 2, 720 pixels is the configured 360dp width; 2560 pixels is tall
        // enough for every row of these short lists to be bound.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 2560);
    }

    /** Logs in to the user's current team (Main) and opens Home's team drawer. */
    private static Activity drawer(BackendStandIn server, String email) throws Exception {
        Activity main = StandIn.logIn(server, email);
        // A user who already has a team lands on Main, not the no-team screen.
        assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());
        StandIn.waitForRequests(server);
        StandIn.click(main.findViewById(R.id.team_drawer));
        // The drawer fetches the team list by request, so its entries are filled only after this
        // wait.
        StandIn.waitForRequests(server);
        return main;
    }

    /** Logs in to the user's current team (Main), opens Home's team drawer and taps an entry. */
    private static Activity fromDrawer(BackendStandIn server, String email, int entry) throws Exception {
        Activity main = drawer(server, email);
        StandIn.click(main.findViewById(entry));
        // Each drawer entry starts its own screen from Main, which is taken up and set up here.
        Activity next = StandIn.next(main);
        // The new screen loads its list by request on start.
        StandIn.waitForRequests(server);
        return next;
    }

    private static View teamRow(LinearLayout teamList, String name) {
        for (int i = 0; i < teamList.getChildCount(); i++) {
            // Rows without the label are skipped by the null check instead of failing the search.
            TextView label = teamList.getChildAt(i).findViewById(R.id.name);
            if (label != null && name.contentEquals(label.getText())) return teamList.getChildAt(i);
        }
        throw new AssertionError("the drawer lists no team " + name);
    }

    /** Members, a member's detail: the role picker lists the team's roles with the member's own chosen. */
    @Test
    public void memberDetailShowsRole() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String owner = session(server, "pia@example.org");
            String teamUrl = StandIn.createTeam(server, owner, "Pine Crew");
            // The extra role makes the picker hold more than one entry, so a wrong preselection
            // would show.
            call(owner, teamUrl + "/account/team/role", new JSONObject().put("roleName", "Auditor").put("ids", new JSONArray().put(111)), null);
            StandIn.member(server, owner, teamUrl, "quin@example.org");
            Activity members = fromDrawer(server, "pia@example.org", R.id.member_manage);

            // The member is found by the name part of their email, which is what the row displays.
            StandIn.click(row(members.findViewById(R.id.staff_list), R.id.tvStaffName, "quin").findViewById(R.id.rel_root));
            StandIn.waitForRequests(server);
            Spinner roles = ShadowDialog.getLatestDialog().findViewById(R.id.staffIdentity);
            assertEquals(staff(owner, teamUrl, "quin@example.org").getString("roleName"), roles.getSelectedItem());
        }
    }
}
