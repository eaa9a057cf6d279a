package com.brivovik;

import static com.brivovik.StandIn.call;
import static com.brivovik.StandIn.createTeam;
import static com.brivovik.StandIn.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivovik.activity.StaffManageActivityBrivovik;
import com.brivovik.activity.main.BrivovikMainActivityBrivovik;
import com.brivovik.activity.project.CreateProjectActivityBrivovik;
import com.brivovik.activity.project.CreateProjectTypeActivityBrivovik;
import com.brivovik.activity.project.ProjectListActivityBrivovik;
import com.brivovik.standin.BackendStandIn;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import java.net.InetAddress;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Project jobs: a team's projects (merchant integrations). Set-up that the team's console or the
 * merchant's server would do (the team, its wallet, projects, the project API's calls) goes to the
 * stand-in over HTTP; this user works through the app's screens after StandIn.logIn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProjectJobsTest {
    /**
     * One client for every merchant call, so all of them share its connection pool and threads
     * instead of building a client per request.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /** Senders of the deposits on chain (outside this service). */
    static final String SENDER_BTC = "1BoatSLRHtKNngkdXEeobR76b53LETtpyT";
    /**
     * Also read by ProjectLegacyJobsTest as the sender of its deposit; SENDER_BTC serves the
     * deposit in depositCallbackAndAddress.
     */
    static final String SENDER_ETH = "0x1111111111111111111111111111111111112222";

    /** The old create screens: a short name is refused, then the name, a wallet and the codes. */
    @Test
    public void createProjectOnTheOldScreens() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "pam@example.org");
            String teamUrl = createTeam(server, token, "Pam Shop");
            // The wallet "Till" is made before login so the type screen can offer it; the final
            // assertion expects it as the project's set wallet.
            StandIn.wallet(token, teamUrl, "Till", false);
            Activity main = StandIn.logIn(server, "pam@example.org");
            assertEquals(BrivovikMainActivityBrivovik.class, main.getClass());

            // The create screen is built directly rather than reached from main; main is only
            // checked to confirm the login landed on the main activity.
            Activity name = Robolectric.buildActivity(CreateProjectActivityBrivovik.class).setup().get();
            EditText field = name.findViewById(R.id.project_name);
            // A one-letter name submitted with Done must be refused with the wallet-name length
            // toast, and the second attempt below must go through.
            field.setText("A");
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(name.getString(R.string.str_wallet_name_length), ShadowToast.getTextOfLatestToast());
            field.setText("Web shop");
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // The name screen's request has to finish before StandIn.next looks for the activity
            // it starts; otherwise there is nothing to pick up yet.
            StandIn.waitForRequests(server);
            Activity type = StandIn.next(name);
            assertEquals(CreateProjectTypeActivityBrivovik.class, type.getClass());
            // A second wait lets the type screen finish its own start-up requests before the
            // switch is touched.
            StandIn.waitForRequests(server);
            ((Switch) type.findViewById(R.id.order_switch)).setChecked(true);
            // withCodes taps confirm, waits for the create request, then answers the step-up for
            // pam with both codes.
            withCodes(server, type, type.findViewById(R.id.confirm), "pam@example.org");

            // Index 0 is the team's only project, since the team was created empty in this test.
            JSONObject project = projects(token, teamUrl).getJSONObject(0);
            assertEquals("Web shop", project.getString("projectName"));
            assertEquals("Till", project.getJSONArray("sets").getJSONObject(0).getString("walletName"));
            // The type screen closes itself once creation succeeds, which isFinishing shows.
            assertTrue(type.isFinishing());
        }
    }

    /**
     * A merchant's server submits a transfer-out order through the project's
     * approval flow; the Project tab lists it and opens its detail (pending review); once approved
     * it is listed to sign; the project info names the flow; the settings reveal the API key behind
     * the codes and disable, enable, disable again and delete the project.
     */
    @Test
    public void browseAndSwitchOffAProject() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "rex@example.org");
            String teamUrl = createTeam(server, token, "Rex Pay");
            // The Team is built from the session, team URL and wallet already made here, so the
            // approval helpers act on this same team.
            ApprovalJobsTest.Team team = new ApprovalJobsTest.Team(server, token, teamUrl, StandIn.wallet(token, teamUrl, "Payouts", false), "Rex Pay");
            // One transfer-out config through a new flow named "Supplier"; that name reappears in
            // the project info text checked further down.
            long projectId = project(server, token, "rex@example.org", teamUrl, "Payroll", transferFlow(team, "Supplier"));
            String apiKey = apiKey(server, token, "rex@example.org", teamUrl, projectId);
            // The merchant submits one withdraw order with its own business id; merchant asserts
            // the API answered with the success code.
            merchant(teamUrl + "/api/project/withdraw", apiKey, new JSONObject().put("toAddress", "0x00000000000000000000000000000000000000aa")
                    .put("tradeAmount", "12.5").put("mainCoinType", "60").put("coinType", "60").put("thirdBusinessId", "PO-7"));

            Activity main = StandIn.logIn(server, "rex@example.org");
            // Waiting after login lets the Project tab load the project and its orders before they
            // are read.
            StandIn.waitForRequests(server);
            assertEquals("Payroll", ((TextView) main.findViewById(R.id.tvProjectName)).getText().toString());
            // pageHolding finds the view pager page that contains tvProjectName, which is the
            // Project tab.
            android.view.View tab = StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.tvProjectName);
            RecyclerView orders = tab.findViewById(R.id.rcList);
            // Exactly one row: the merchant's order.
            assertEquals(1, orders.getAdapter().getItemCount());
            StandIn.click(row(orders, 0));
            Activity order = StandIn.next(main);
            StandIn.waitForRequests(server);
            // Before approval the order's detail shows the s66 status.
            assertEquals(main.getString(R.string.s66), ((TextView) order.findViewById(R.id.tvStatus)).getText().toString());
            // Approval happens on the console; the tab list is then refreshed through the menu and
            // filter dialog rather than by restarting the screen.
            approve(team, projectId);
            ProjectBrowseJobsTest.menu(tab, 1);
            // Rows 0 and then 2 of the filter dialog are picked; the next assertions expect the
            // same single order, now marked to sign.
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 0));
            StandIn.click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rvList), 2));
            StandIn.waitForRequests(server);
            assertEquals(1, orders.getAdapter().getItemCount());
            assertEquals(main.getString(R.string.str_coorperate_will_sign), ((TextView) row(orders, 0).findViewById(R.id.tvCoinType)).getText().toString());

            StandIn.click(tab.findViewById(R.id.ivProjectSetting));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_project_info));
            // The info text is str_name132, then str_name001, then the flow name, so renaming the
            // flow in transferFlow changes this expectation.
            assertEquals(main.getString(R.string.str_name132) + main.getString(R.string.str_name001) + "Supplier",
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTransInfo)).getText().toString());
            StandIn.click(tab.findViewById(R.id.ivProjectSetting));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_project_api));
            StandIn.waitForRequests(server);
            Dialog api = ShadowDialog.getLatestDialog();
            // The key stays hidden until the reveal tap passes the step-up; it must then equal the
            // key the console revealed.
            withCodes(server, main, api.findViewById(R.id.ivApiKeyOperate), "rex@example.org");
            assertEquals(apiKey, ((TextView) api.findViewById(R.id.tvApiKey)).getText().toString());
            // The API dialog is dismissed so that the next getLatestDialog returns the settings
            // dialog, not this one.
            api.dismiss();

            StandIn.click(tab.findViewById(R.id.ivProjectSetting));
            // Disabling opens a confirm dialog first; its btnConfirm carries the step-up, and
            // isForbidden turns 1.
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_project_able));
            withCodes(server, main, ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm), "rex@example.org");
            assertEquals(main.getString(R.string.s109), ShadowToast.getTextOfLatestToast());
            assertEquals(1, projects(token, teamUrl).getJSONObject(0).getInt("isForbidden"));

            StandIn.click(tab.findViewById(R.id.ivProjectSetting));
            // While the project is forbidden, tv_project_able leads straight to the step-up with
            // no confirm dialog, and isForbidden goes back to 0.
            withCodes(server, main, ShadowDialog.getLatestDialog().findViewById(R.id.tv_project_able), "rex@example.org");
            assertEquals(main.getString(R.string.s112), ShadowToast.getTextOfLatestToast());
            assertEquals(0, projects(token, teamUrl).getJSONObject(0).getInt("isForbidden"));
            StandIn.click(tab.findViewById(R.id.ivProjectSetting));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_project_able));
            // The project is disabled a second time and then deleted, each step through btnConfirm
            // and the codes.
            withCodes(server, main, ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm), "rex@example.org");
            StandIn.click(tab.findViewById(R.id.ivProjectSetting));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_project_delete));
            withCodes(server, main, ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm), "rex@example.org");
            assertEquals(main.getString(R.string.s111), ShadowToast.getTextOfLatestToast());
            // The page comes back empty once the only project is deleted.
            assertEquals(0, projects(token, teamUrl).length());
        }
    }

    /** A project pays straight from its wallet: the merchant's order waits on Home's sign list; signed there, it is completed. */
    @Test
    public void signAnOrderPaidFromTheWallet() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            // ApprovalJobsTest.team builds the session, team, wallet and key share in one call.
            ApprovalJobsTest.Team team = ApprovalJobsTest.team(server, "kim@example.org", "Kim Pay");
            // The team wallet gets a balance so that the 0.2 order can be paid straight from it.
            server.setWalletBalance(team.walletId, "60", "60", "1");
            // This project has one config that ties it to the team wallet instead of an approval
            // flow.
            long projectId = project(server, team.token, "kim@example.org", team.url, "Refunds", 2, team.walletId);
            merchant(team.url + "/api/project/withdraw", apiKey(server, team.token, "kim@example.org", team.url, projectId), new JSONObject()
                    .put("toAddress", "0x00000000000000000000000000000000000000aa").put("tradeAmount", "0.2").put("mainCoinType", "60").put("coinType", "60"));
            Activity main = ApprovalJobsTest.logIn(server, "kim@example.org");
            // The share is kept with "7", the same password walletPassword enters after the sign
            // dialog is confirmed.
            StandIn.keepShare(team.share, "7");

            // The order appears as a task on Home; its audit button opens the sign dialog, whose
            // confirm then asks for the wallet password.
            StandIn.click(ApprovalJobsTest.homeTask(server, main).findViewById(R.id.audit));
            StandIn.waitForRequests(server);
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
            StandIn.waitForRequests(server);
            StandIn.walletPassword(server, "7");
            assertEquals(1, server.signedTransactions(team.walletId).size());
            // The console's rollout list is read directly to check the order's status once it is
            // signed.
            assertEquals("6", team.get("/pay/audit/rollout/list?projectId=" + projectId).getJSONObject("data").getJSONArray("rows").getJSONObject(0).getString("status"));
            android.view.View tab = StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.tvProjectName);
            StandIn.click(row(tab.findViewById(R.id.rcList), 0));
            Activity order = StandIn.next(main);
            StandIn.waitForRequests(server);
            // The Project tab's order detail then shows the str_name203 status.
            assertEquals(main.getString(R.string.str_name203), ((TextView) order.findViewById(R.id.tvStatus)).getText().toString());
        }
    }

    /** The old project list renames a project, shows its detail (its approval flow) and adds a member; its API screen reveals the API key behind the codes, adds an IP group and an address, renames the group, deletes the address and the group. */
    @Test
    public void renameAndWhitelistOnTheOldScreens() throws Exception {
        try (BackendStandIn server = StandIn.start()) {
            String token = session(server, "ida@example.org");
            String teamUrl = createTeam(server, token, "Ida Labs");
            ApprovalJobsTest.Team team = new ApprovalJobsTest.Team(server, token, teamUrl, StandIn.wallet(token, teamUrl, "Out", false), "Ida Labs");
            long projectId = project(server, token, "ida@example.org", teamUrl, "Checkout", transferFlow(team, "Refunds"));
            // Adding ned gives the staff list two people, the creator and ned, which the count of
            // 2 below relies on.
            StandIn.member(server, token, teamUrl, "ned@example.org");
            StandIn.logIn(server, "ida@example.org");

            // The old project list is built directly; the login above only stores the session it
            // uses.
            Activity list = Robolectric.buildActivity(ProjectListActivityBrivovik.class).setup().get();
            StandIn.waitForRequests(server);
            StandIn.click(list.findViewById(R.id.more));
            // Rename comes from the more menu; the new name is submitted with Done, and the
            // console's page must show it afterwards.
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.rename));
            EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.walletName);
            name.setText("Checkout EU");
            name.onEditorAction(EditorInfo.IME_ACTION_DONE);
            StandIn.waitForRequests(server);
            assertEquals(list.getString(R.string.str_change_success), ShadowToast.getTextOfLatestToast());
            assertEquals("Checkout EU", projects(token, teamUrl).getJSONObject(0).getString("projectName"));
            StandIn.click(list.findViewById(R.id.more));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.projectDetail));
            Activity info = StandIn.next(list);
            StandIn.waitForRequests(server);
            assertEquals("Checkout EU", ((TextView) info.findViewById(R.id.projectNameTv)).getText().toString());
            // The detail labels the approval flow as str_project_audit followed by the flow name.
            assertEquals(list.getString(R.string.str_project_audit) + "Refunds", ((TextView) info.findViewById(R.id.projectTypeValue1)).getText().toString());
            // The staff screen is built with the project id and name as extras instead of being
            // reached by a tap.
            Activity staff = Robolectric.buildActivity(StaffManageActivityBrivovik.class, new Intent(list, StaffManageActivityBrivovik.class)
                    .putExtra("projectId", projectId).putExtra("projectName", "Checkout EU")).setup().get();
            StandIn.waitForRequests(server);
            RecyclerView people = staff.findViewById(R.id.staffList);
            assertEquals(2, people.getAdapter().getItemCount());
            // Row 1 is ticked and saved; the tuser list entry at index 1 must then read
            // check=true, which assumes both lists keep the same order.
            StandIn.click(row(people, 1).findViewById(R.id.check));
            StandIn.click(staff.findViewById(R.id.save));
            StandIn.waitForRequests(server);
            JSONArray staffed = call(token, teamUrl + "/account/tuser/list?projectId=" + projectId, null, null).getJSONArray("data");
            assertTrue(staffed.getJSONObject(1).getBoolean("check"));

            StandIn.click(list.findViewById(R.id.watchAPI));
            Activity api = StandIn.next(list);
            StandIn.waitForRequests(server);
            // The API screen hides the key until the reveal tap passes the step-up; it must then
            // equal the key the console reveals.
            withCodes(server, api, api.findViewById(R.id.watch_api_key), "ida@example.org");
            assertEquals(apiKey(server, token, "ida@example.org", teamUrl, projectId), ((TextView) api.findViewById(R.id.api_key)).getText().toString());
            StandIn.click(api.findViewById(R.id.add));
            Dialog group = ShadowDialog.getLatestDialog();
            ((EditText) group.findViewById(R.id.ip_address_name)).setText("Office");
            // Creating the IP group "Office" needs the codes; the group then hosts the address
            // added next.
            withCodes(server, api, group.findViewById(R.id.confirm), "ida@example.org");
            StandIn.click(api.findViewById(R.id.addIp));
            Dialog ip = ShadowDialog.getLatestDialog();
            ((EditText) ip.findViewById(R.id.address_detail)).setText("203.0.113.9");
            withCodes(server, api, ip.findViewById(R.id.confirm), "ida@example.org");
            assertEquals("203.0.113.9", ((TextView) api.findViewById(R.id.ip)).getText().toString());
            // The whitelist data holds an ips array of groups, and each group has its own ips
            // array of addresses.
            JSONObject groups = call(token, teamUrl + "/account/ipWhite?projectId=" + projectId, null, null).getJSONObject("data");
            assertEquals("Office", groups.getJSONArray("ips").getJSONObject(0).getString("groupName"));

            StandIn.click(api.findViewById(R.id.edit));
            Dialog rename = ShadowDialog.getLatestDialog();
            ((EditText) rename.findViewById(R.id.ip_address_name)).setText("HQ");
            withCodes(server, api, rename.findViewById(R.id.confirm), "ida@example.org");
            // The group's row in ip_address_list is its first child, and its name view must show
            // the new name.
            assertEquals("HQ", ((TextView) ((android.view.ViewGroup) api.findViewById(R.id.ip_address_list)).getChildAt(0).findViewById(R.id.name)).getText().toString());
            // Deleting the only address leaves the group in place, with an empty address array.
            withCodes(server, api, api.findViewById(R.id.deleteIP), "ida@example.org");
            groups = call(token, teamUrl + "/account/ipWhite?projectId=" + projectId, null, null).getJSONObject("data");
            assertEquals(0, groups.getJSONArray("ips").getJSONObject(0).getJSONArray("ips").length());
            // Deleting the group empties both the screen's list and the console's group array.
            withCodes(server, api, api.findViewById(R.id.delete), "ida@example.org");
            assertEquals(0, ((android.view.ViewGroup) api.findViewById(R.id.ip_address_list)).getChildCount());
            groups = call(token, teamUrl + "/account/ipWhite?projectId=" + projectId, null, null).getJSONObject("data");
            assertEquals(0, groups.getJSONArray("ips").length());
        }
    }

    /**
     * A deposit reaches a project address; its callback fails (the merchant's URL is
     * down) and waits in the error list, and a re-push to another URL behind the codes sends it.
     * The address's alias is edited in the address list.
     */
    @Test
    public void depositCallbackAndAddress() throws Exception {
        // Both resources close when the test ends; the MockWebServer plays the merchant's second,
        // working callback URL.
        try (BackendStandIn server = StandIn.start(); MockWebServer site = new MockWebServer()) {
            // One default response is queued before start so that the re-pushed callback is
            // answered; takeRequest below reads that single request.
            site.enqueue(new MockResponse());
            // Port 0 binds any free port on loopback; site.url later gives the real address.
            site.start(InetAddress.getLoopbackAddress(), 0);
            String token = session(server, "ola@example.org");
            String teamUrl = createTeam(server, token, "Ola Tickets");
            // The project is made with a config on the "Intake" wallet and revealed the key needed
            // for the address call.
            long projectId = project(server, token, "ola@example.org", teamUrl, "Tickets", 1, StandIn.wallet(token, teamUrl, "Intake", false));
            String apiKey = apiKey(server, token, "ola@example.org", teamUrl, projectId);
            // The address's callback URL is loopback port 1, where the delivery is expected to
            // fail and land in the error list.
            String address = merchant(teamUrl + "/api/project/address", apiKey, new JSONObject().put("mainCoinType", "0")
                    .put("alias", "Cart 1").put("callUrl", "http://127.0.0.1:1/notify")).getString("data");
            server.projectDeposit(address, "0", "0", SENDER_BTC, "0.0075");

            Activity main = StandIn.logIn(server, "ola@example.org");
            StandIn.waitForRequests(server);
            android.view.View tab = StandIn.pageHolding(main.findViewById(R.id.viewPager), R.id.tvProjectName);
            // ivReset on the Project tab opens the failed-callback list, whose first row is this
            // deposit's callback.
            StandIn.click(tab.findViewById(R.id.ivReset));
            Activity errors = StandIn.next(main);
            StandIn.waitForRequests(server);
            StandIn.click(row(errors.findViewById(R.id.sfList), 0));
            Activity detail = StandIn.next(errors);
            StandIn.waitForRequests(server);
            StandIn.click(detail.findViewById(R.id.llPush));
            Dialog push = ShadowDialog.getLatestDialog();
            ((EditText) push.findViewById(R.id.et_input_url)).setText(site.url("/notify").toString());
            withCodes(server, detail, push.findViewById(R.id.ll_confirm), "ola@example.org");
            // The delivered body must name the deposit address, which shows that the re-push sent
            // this callback.
            assertTrue(site.takeRequest().getBody().readUtf8().contains(address));
            JSONObject sent = call(token, teamUrl + "/callback/his/page?projectId=" + projectId, null, null).getJSONObject("data");
            // The callback history's newest row must then read status "1".
            assertEquals("1", sent.getJSONArray("rows").getJSONObject(0).getString("status"));

            // binding.tvAddress: the committed FragmentProjectBindingImpl binds it to the view tvExportInfo
            StandIn.click(tab.findViewById(R.id.tvExportInfo));
            // The address list opens from the tab; a row's llLayout opens a menu whose
            // llUpdateAddress leads to the alias dialog.
            Activity addresses = StandIn.next(main);
            StandIn.waitForRequests(server);
            StandIn.click(row(addresses.findViewById(R.id.sfBillList), 0).findViewById(R.id.llLayout));
            StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.llUpdateAddress));
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.etAlias)).setText("Cart one");
            StandIn.click(edit.findViewById(R.id.btnConfirm));
            StandIn.waitForRequests(server);
            // The address page is filtered by the same coin parameters the address was made with.
            JSONObject rows = call(token, teamUrl + "/wallet/address/page?projectId=" + projectId + "&mainCoinType=0&coinType=0", null, null).getJSONObject("data");
            assertEquals("Cart one", rows.getJSONArray("rows").getJSONObject(0).getString("alias"));
            // The balance equals the deposit amount, so the deposit was credited to this address.
            assertEquals("0.0075", rows.getJSONArray("rows").getJSONObject(0).getString("balance"));
        }
    }

    /** Taps the view; the step-up screen it leads to from screen is answered with both codes. */
    private static void withCodes(BackendStandIn server, Activity screen, android.view.View tap, String email) throws Exception {
        // The tap's request must finish before stepUp, which answers the screen that request
        // brings up; the screen passed is where that step-up appears.
        StandIn.click(tap);
        StandIn.waitForRequests(server);
        StandIn.stepUp(server, screen, email);
    }

    /** A list's row, laid out. */
    static android.view.View row(RecyclerView list, int position) {
        // The list is measured and laid out at 720x1280 px, which is the 360x640 dp of the @Config
        // at xhdpi's 2x density, so that view holders exist; findViewHolderForAdapterPosition
        // returns null for a row that was never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static JSONArray projects(String token, String teamUrl) throws Exception {
        // Rows of the team's project page; their order matters to project, which reads the last
        // one.
        return call(token, teamUrl + "/project/tproject/page", null, null).getJSONObject("data").getJSONArray("rows");
    }

    /** A project made on the team's console (the codes as its creator enters them). */
    static long project(BackendStandIn server, String token, String email, String teamUrl, String name, int type, long walletId) throws Exception {
        // The type goes in as a string next to the wallet id, forming a single config for the
        // varargs overload.
        return project(server, token, email, teamUrl, name, new JSONObject().put("type", String.valueOf(type)).put("walletId", walletId));
    }

    /** A project made on the team's console with these configs; the new project's id. */
    static long project(BackendStandIn server, String token, String email, String teamUrl, String name, JSONObject... configs) throws Exception {
        // The configs array becomes the project's config list; both a wallet config and a flow
        // config may be passed together.
        JSONObject body = new JSONObject().put("projectName", name).put("configs", new JSONArray(configs));
        stepped(server, token, email, teamUrl + "/project/tproject", body, "POST");
        JSONArray all = projects(token, teamUrl);
        // The last row of the page is taken as the new project, so this relies on the page listing
        // the newest project last.
        return all.getJSONObject(all.length() - 1).getLong("projectId");
    }

    /** A transfer-out config through a new approval flow of the team's wallet (ETH, the admin role approves). */
    static JSONObject transferFlow(ApprovalJobsTest.Team team, String flowName) throws Exception {
        // team.flow creates the approval flow and returns its categoryId, which ties this
        // transfer-out config to that flow.
        return new JSONObject().put("type", "2").put("categoryId", team.flow(flowName, "60", "60").getLong("categoryId"));
    }

    /** The admin passes (on the console) the approval step of the project's newest transfer-out order. */
    static void approve(ApprovalJobsTest.Team team, long projectId) throws Exception {
        // Row 0 of the rollout list is taken as the order to pass; its processInstanceId
        // identifies the approval step.
        team.pass(team.token, team.get("/pay/audit/rollout/list?projectId=" + projectId).getJSONObject("data")
                .getJSONArray("rows").getJSONObject(0).getString("processInstanceId"));
    }

    /** The project's API key, revealed behind the codes as its creator does on the console. */
    static String apiKey(BackendStandIn server, String token, String email, String teamUrl, long projectId) throws Exception {
        // The key is the data field of a GET that needs the codes, so it is fetched only after the
        // project exists.
        return stepped(server, token, email, teamUrl + "/project/tproject/apiKey?projectId=" + projectId, null, "GET").getString("data");
    }

    /** A console call that asks for the codes, sent again with both; must succeed. */
    static JSONObject stepped(BackendStandIn server, String token, String email, String url, JSONObject body, String method) throws Exception {
        JSONObject done = StandIn.sendVerified(server, method, token, url, body, email);
        assertEquals(done.toString(), "00000", done.getString("code"));
        return done;
    }

    /** The merchant's server calling the project API with the project's key. */
    static JSONObject merchant(String url, String apiKey, JSONObject body) throws Exception {
        // The key rides in the api-key header with a JSON body, as a merchant server would send
        // it.
        Request r = new Request.Builder().url(url).header("api-key", apiKey)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        // try-with-resources closes the response after its body is read as a string.
        try (Response response = HTTP.newCall(r).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            // Every merchant call must return the success code; callers then read fields such as
            // data from the returned JSON.
            assertEquals(json.toString(), "00000", json.getString("code"));
            return json;
        }
    }
}
