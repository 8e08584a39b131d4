/*
 * Tests the recharge screen, the VIP and pay gates on course episodes, and PermissionUtil.check.
 * episodePlays opens course 333 and reports whether tapping episode 2 plays or leads to recharge.
 * The gate test calls it repeatedly while changing the pay switch and the user's VIP expiry
 * between calls. The permission test answers the request through Robolectric's shadows as refused,
 * then checks the callback's answers for granted permissions and for installed clients.
 */
package com.braletro.rubikscube;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.braletro.rubikscube.activity.*;
import com.braletro.rubikscube.bean.ResponseUtils;
import com.braletro.rubikscube.util.LoginUtils;
import com.braletro.rubikscube.util.PermissionUtil;
import com.dueeeke.videoplayer.player.VideoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;


/** Recharge, the VIP and pay gates, PermissionUtil.check. */
public class RechargeTest extends AppTestBase {

    /**
     * The VIP centre lists three products with the first selected at ¥18. Choosing the third sets
     * ¥168 and moves the background highlight to it. Paying without completing gives the unpaid
     * toast, and the refreshed user info still shows no VIP.
     */
    @Test
    public void vipCentreListsProductsSelectsAndAnswersUnpaid() {
        loginAs(login("buyer"));
        MainActivity main = launch(MainActivity.class);
        // The last tab is the My tab, whatever tab count the game switch gives.
        main.getTabItemViews().get(main.getTabItemViews().size() - 1).performClick();
        settle();
        main.findViewById(R.id.my_line_vipcenter).performClick();
        RechangeActivity recharge = follow(main, RechangeActivity.class);
        RecyclerView list = recharge.findViewById(R.id.rechage_rec_view);
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(texts(list).containsAll(List.of("月度会员", "18", "年度会员", "98", "推荐", "永久会员", "168")));
        TextView price = recharge.findViewById(R.id.rechage_pay_price);
        assertEquals("¥18", price.getText().toString());
        list.getChildAt(2).performClick();
        settle();
        assertEquals("¥168", price.getText().toString());
        assertNull(list.getChildAt(0).getBackground());
        assertNotNull(list.getChildAt(2).getBackground());

        recharge.findViewById(R.id.rechage_pay_btn).performClick();
        settle();
        assertEquals("支付未完成，订单未支付", latestToast());
        LoginUtils.getUserInfo();
        settle();
        assertFalse(ResponseUtils.isVipUser());
    }

    /** Taps episode 2 of course 333: true when it plays, false when it leads to recharge. */
    private static boolean episodePlays() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class);
        intent.putExtra("sourceItemId", "333").putExtra("position", -1);
        ClassDetailActivity detail = launch(ClassDetailActivity.class, intent);
        RecyclerView list = detail.findViewById(R.id.detail_other_view);
        waitFor(() -> list.getChildCount() >= 2);
        list.getChildAt(1).performClick();
        Intent next = nextStarted(detail);
        // Any other started screen fails here; the player URL tells a real play apart from an idle
        // player.
        assertTrue(next == null || next.getComponent().getClassName().endsWith(".RechangeActivity"));
        return next == null && ((VideoView) detail.findViewById(R.id.dk_player)).getUrl().endsWith("/333_2.mp4");
    }

    /**
     * A plain user is gated, and pay switch "0" opens the episode. A VIP whose expiry was
     * yesterday is not VIP, even with the user type forced to "1". A VIP expiring today counts, so
     * the expiry day itself is included.
     */
    @Test
    public void gatesFollowUserTypeExpiryAndPaySwitch() {
        loginAs(login("member"));
        assertFalse(episodePlays());
        SPUtils.getInstance().put("app.pay.switch", "0");
        assertTrue(episodePlays());
        SPUtils.getInstance().put("app.pay.switch", "1");
        server.makeVip("member", LocalDate.now().minusDays(1).toString());
        LoginUtils.getUserInfo();
        // Waiting for expires_date makes sure the check reads the refreshed, past expiry.
        waitFor(() -> !SPUtils.getInstance().getString("expires_date").isEmpty());
        assertFalse(ResponseUtils.isVipUser());
        ResponseUtils.setUserType("1");
        assertFalse(episodePlays());

        server.makeVip("member", LocalDate.now().toString());
        LoginUtils.getUserInfo();
        waitFor(ResponseUtils::isVipUser);
        assertTrue(episodePlays());
    }

    /**
     * Each refusal is counted in "denied". After refusals 1 and 2 the dialog shows the caller's
     * question; at refusal 3 it asks the user to enable the permission by hand, and the negative
     * button ends it. Each of the three reports false. Granted permissions report true, and so
     * does either of two client apps being installed while the permissions are denied.
     */
    @Test
    public void permissionCheckAllowsClientsOrGrantAndCountsRefusals() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        for (int refusal = 1; refusal <= 3; refusal++) {
            PermissionUtil.check(activity, "读取应用列表?", answers::add);
            assertEquals(refusal < 3 ? "读取应用列表?" : "你已多次拒绝申请权限，请手动开启读取应用列表权限后操作", dialogMessage(latestDialog()));
            latestDialog().getButton(refusal < 3 ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            if (refusal < 3) {
                Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // The app makes the request through a UtilsTransActivity it starts, so that screen
                // is built from the started intent to read the request and answer it.
                Activity system = Robolectric.buildActivity(UtilsTransActivity.class, asked).setup().get();
                PermissionsRequest request = shadowOf(system).getLastRequestedPermission();
                assertEquals(List.of(PermissionUtil.permissions), List.of(request.requestedPermissions));
                // -1 is PackageManager.PERMISSION_DENIED.
                system.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
                assertEquals(refusal, SPUtils.getInstance().getInt("denied"));
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtil.permissions);
        PermissionUtil.check(activity, "", answers::add);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionUtil.permissions);
        for (String client : new String[]{"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = client;
            shadowOf(activity.getPackageManager()).installPackage(info);
            PermissionUtil.check(activity, "", answers::add);
            // Each client is removed before the next, so only one is installed for each check.
            shadowOf(activity.getPackageManager()).removePackage(client);
        }
        assertEquals(List.of(false, false, false, true, true, true), answers);
    }
}
