/*
 * Runs BillingActivity under Robolectric and checks the paywall fragment it hosts. With an empty
 * pending list, the plan list has no adapter, the trailer follows pause and resume, and the buy
 * button neither starts a screen nor closes one. With two products placed in the application's
 * pending items before the activity is built, three plans show: the subscription's two base plans
 * and the one-time purchase. The six-month plan shows its saving, and a tap moves the selection.
 * The main looper is idled before each read so that queued fragment and UI work has run.
 */
package app.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;

import com.belnebex.movietrailers.base.MyApplication;
import com.belnebex.movietrailers.screen.billing.BillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;

/** The paywall (BillingActivity): the trailer and the plans the store offers; with no Play Store, none. */
@RunWith(RobolectricTestRunner.class)
public class BillingFragmentTest {

    /**
     * Idling commits the fragment transaction the activity queued. The first BillingFragment found
     * is returned, and the test fails if none is attached.
     */
    private static BillingFragment paywall(BillingActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BillingFragment) return (BillingFragment) fragment;
        }
        throw new AssertionError("no BillingFragment");
    }

    @Test
    public void noStoreShowsTheTrailerWithoutPlans() {
        ActivityController<BillingActivity> controller = Robolectric.buildActivity(BillingActivity.class).setup();
        BillingActivity activity = controller.get();
        BillingFragment paywall = paywall(activity);
        // In this environment the application starts with no pending products and no pro plan.
        MyApplication app = (MyApplication) activity.getApplication();
        assertTrue(app.getPendingItems().isEmpty());
        assertFalse(app.isProPlan());

        // No plan list; the trailer plays, and pauses with the screen.
        assertNull(paywall.binding.planRecycler.getAdapter());
        assertTrue(paywall.player.getPlayWhenReady());
        // playWhenReady is true after setup and false after pause. resume returns the screen to
        // the resumed state before the buttons are tapped.
        controller.pause();
        assertFalse(paywall.player.getPlayWhenReady());
        controller.resume();

        // The buy button says Buy and does nothing without a plan; the close button leaves.
        assertEquals("Buy", paywall.binding.actionButton.getText().toString());
        // With no plan selected, the tap starts no activity and leaves the screen open.
        paywall.binding.actionButton.performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        paywall.binding.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Store answers as the billing library parses them (its JSON constructor is not public). */
    private static ProductDetails product(String json) throws Exception {
        // setAccessible reaches the non-public String constructor. Any parse failure comes out of
        // newInstance wrapped in an exception, which the throws clause passes on.
        Constructor<ProductDetails> parse = ProductDetails.class.getDeclaredConstructor(String.class);
        parse.setAccessible(true);
        return parse.newInstance(json);
    }

    /**
     * Builds one subscription offer with a single recurring phase. The period serves as the base
     * plan id and as the token suffix, e.g. "P6M" gives "token-P6M". Prices are in micros, so
     * 9_000_000 is 9.00.
     */
    private static String phase(String period, long micros, String price) {
        return "{\"offerIdToken\":\"token-" + period + "\",\"basePlanId\":\"" + period + "\",\"offerTags\":[],\"pricingPhases\":[{"
                + "\"billingPeriod\":\"" + period + "\",\"priceAmountMicros\":" + micros + ",\"formattedPrice\":\"" + price + "\","
                + "\"priceCurrencyCode\":\"USD\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}";
    }

    @Test
    public void storePlansShowWithTheSixMonthSavingAndATapSelects() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The products are added before the activity is built, so they are already present when
        // the paywall starts.
        app.getPendingItems().add(product("{\"productId\":\"premium_subscription\",\"type\":\"subs\",\"title\":\"Premium\",\"name\":\"Premium\","
                + "\"description\":\"\",\"subscriptionOfferDetails\":[" + phase("P1M", 2_000_000, "$2.00") + "," + phase("P6M", 9_000_000, "$9.00") + "]}"));
        app.getPendingItems().add(product("{\"productId\":\"premium_lifetime\",\"type\":\"inapp\",\"title\":\"Lifetime\",\"name\":\"Lifetime\","
                + "\"description\":\"\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":30000000,\"formattedPrice\":\"$30.00\",\"priceCurrencyCode\":\"USD\"}}"));
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class).setup().get();
        BillingFragment paywall = paywall(activity);
        RecyclerView plans = paywall.binding.planRecycler;
        // An explicit measure and layout at 320 x 2000 px binds all three rows. Without it,
        // findViewHolderForAdapterPosition finds no holder.
        plans.measure(320, 2000);
        plans.layout(0, 0, 320, 2000);
        assertEquals(3, plans.getAdapter().getItemCount());

        PlanViewHolder monthly = (PlanViewHolder) plans.findViewHolderForAdapterPosition(0);
        PlanViewHolder sixMonths = (PlanViewHolder) plans.findViewHolderForAdapterPosition(1);
        PlanViewHolder lifetime = (PlanViewHolder) plans.findViewHolderForAdapterPosition(2);
        assertEquals("Monthly $2.00", monthly.binding.textView4.getText() + " " + monthly.binding.textView1.getText());
        assertEquals(View.GONE, monthly.binding.layoutBottom.getVisibility());
        // 6 x $2.00 = $12.00 against $9.00: a quarter saved.
        assertEquals("6 months $9.00", sixMonths.binding.textView4.getText() + " " + sixMonths.binding.textView1.getText());
        assertEquals(View.VISIBLE, sixMonths.binding.layoutBottom.getVisibility());
        assertEquals("Save 25%", sixMonths.binding.textView2.getText().toString());
        assertEquals("Lifetime $30.00", lifetime.binding.textView4.getText() + " " + lifetime.binding.textView1.getText());
        // The first row's product starts as the selection.
        assertEquals("premium_subscription", paywall.selectedItem.productId);

        // Tapping the lifetime plan selects it.
        lifetime.itemView.performClick();
        // Laid out again so the rebound holders reflect the new selection.
        plans.measure(320, 2000);
        plans.layout(0, 0, 320, 2000);
        assertEquals("premium_lifetime", paywall.selectedItem.productId);
        assertEquals(2, ((PlanAdapter) plans.getAdapter()).selectedIndex);
        // The lifetime row shows no saving footer, even when selected.
        assertEquals(View.GONE, ((PlanViewHolder) plans.findViewHolderForAdapterPosition(2)).binding.layoutBottom.getVisibility());

        // Buying it with no store reachable: the billing client is not ready, a connection is
        // tried and the screen stays.
        paywall.binding.actionButton.performClick();
        // Idling lets the connection attempt's callbacks run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }
}
