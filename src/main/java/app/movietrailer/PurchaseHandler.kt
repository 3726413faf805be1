/*
 * Handles Google Play Billing callbacks, with kind choosing the branch in the product-details and
 * purchase-query callbacks. Product details either start a purchase flow (kind 0) or are added to
 * app.pendingItems. Purchase queries set isProPlan and mirror it in the checkPlanPro preference.
 * Kind 4 chains to a subscription query through a new kind-5 handler when nothing has completed.
 * Updated purchases are consumed when their first product id contains "donate" and acknowledged
 * otherwise. Those two callbacks store a MemberEntry in Firebase and post a TaskRunner to the
 * screen's UI thread.
 */
package app.movietrailer

import app.actions.TaskRunner

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.belnebex.movietrailers.base.MyApplication

import data.MemberEntry

import android.content.Context

import java.util.Date

/** Billing listener; [kind] selects how a response is handled. */
class PurchaseHandler(val app: MyApplication, val kind: Int) :
    ProductDetailsResponseListener, PurchasesUpdatedListener, PurchasesResponseListener,
    ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult
    ) {
        val productDetailsList = queryProductDetailsResult.productDetailsList
        when (kind) {
            // launch the purchase flow for the first product
            0 -> {
                // Response code 0 is BillingResponseCode.OK, and only the first returned product
                // is placed in the purchase flow.
                if (billingResult.responseCode == 0) {
                    val productDetail: ProductDetails? = productDetailsList[0]
                    val productDetailsParams: BillingFlowParams.ProductDetailsParams? =
                        productDetail?.let {
                            val paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
                            paramsBuilder.setProductDetails(it)
                            paramsBuilder.build()
                        }
                    val productDetailsList2 = listOf(productDetailsParams!!)
                    val flowParamsBuilder = BillingFlowParams.newBuilder()
                    flowParamsBuilder.setProductDetailsParamsList(ArrayList(productDetailsList2))
                    app.launchPurchaseFlow(flowParamsBuilder.build())
                }
            }
            else -> {
                if (billingResult.responseCode == 0) {
                    // If the product list is empty, indexing [0] throws and the catch skips it, so
                    // nothing is queued.
                    try {
                        val productDetail: ProductDetails? = productDetailsList[0]
                       productDetail?.let {
                           app.pendingItems.add(it)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Returns true when at least one non-null purchase is not pending. For example, [PENDING,
     * PURCHASED] gives true, while null, an empty list or only pending purchases give false.
     */
    private fun hasCompletedPurchase(list: List<Purchase?>?): Boolean =
        list?.any { it != null && it.purchaseState != Purchase.PurchaseState.PENDING } == true

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        when (kind) {
            // Kind 4 is the first step of a two-step check. A completed one-time purchase marks
            // pro here; otherwise the subscription list is queried with kind 5, and that step
            // settles the flag.
            4 -> {
                if(hasCompletedPurchase(list)){
                    app.isProPlan = true
                    // The flag is mirrored in the checkPlanPro preference so it is kept across
                    // restarts.
                    val sharedPref = app.getSharedPreferences("checkPlanPro",
                        Context.MODE_PRIVATE
                    )
                    with(sharedPref.edit()) {
                        putBoolean("checkPlanPro",true)
                        apply()
                    }
                }else{
                    // query the subscription purchases; an empty list is reported if the query can't start
                    val billingClient = app.billingClient
                    val subscriptionsListener = PurchaseHandler(app, 5)
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                        subscriptionsListener
                    )
                }
            }
            else -> {
                // Other kinds, such as 5 after the chained query, decide the final value and write
                // false as well as true, so a lapsed purchase clears the flag.
                if(hasCompletedPurchase(list)){
                    app.isProPlan = true
                    val sharedPref = app.getSharedPreferences("checkPlanPro",
                        Context.MODE_PRIVATE
                    )
                    with(sharedPref.edit()) {
                        putBoolean("checkPlanPro",true)
                        apply()
                    }
                }else{
                    app.isProPlan = false
                    val sharedPref = app.getSharedPreferences("checkPlanPro",
                        Context.MODE_PRIVATE
                    )
                    with(sharedPref.edit()) {
                        putBoolean("checkPlanPro",false)
                        apply()
                    }
                }
            }
        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, productId: String) {
        // Only a successful consume proceeds, and only while app.pendingTask is set.
        if(billingResult.responseCode == 0) {
            app.pendingTask?.let {
                val screen = it.screen
                val currentUser = FirebaseAuth.getInstance().currentUser
                val member = MemberEntry(2)
                if (currentUser != null) {
                    val uid = currentUser.uid
                }
                val currentDate = Date()
                currentDate.toString()
                // The child key is the Date's toString text, which has one-second resolution. Two
                // consumes within the same second therefore write to the same child.
                FirebaseDatabase.getInstance().getReference("coffee_member").child(currentDate.toString()).setValue(member)
                // TaskRunner code 12 runs on the host activity's UI thread.
                screen.hostActivity.runOnUiThread(TaskRunner(screen, 12))
            }
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // The pro flag and preference are set whatever response code the acknowledgement returns.
        app.isProPlan = true
        val sharedPref = app.getSharedPreferences("checkPlanPro",
            Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            putBoolean("checkPlanPro",true)
            apply()
        }
        // When a billingDelegate is set, a MemberEntry goes to premium_member under the date text,
        // and TaskRunner code 0 runs on the UI thread.
        app.billingDelegate?.let {
            val screen = it.screen
            val currentUser = FirebaseAuth.getInstance().currentUser
            val subscription = MemberEntry(2)
            if (currentUser != null) {
                val uid = currentUser.uid
            }
            val currentDate = Date()
            currentDate.toString()
            FirebaseDatabase.getInstance().getReference("premium_member").child(currentDate.toString()).setValue(subscription)
            screen.hostActivity.runOnUiThread(TaskRunner(screen, 0))
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Non-OK results, such as a cancelled flow, and a null list are ignored.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (purchase in purchases) {
                if (purchase == null) {
                    continue
                }
                // Pending purchases are skipped here and are neither consumed nor acknowledged
                // until a later update.
                if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                    continue
                }
                val skus: List<String?> = purchase.products
                // Only the first product id chooses the path. An id containing "donate" is
                // consumed through a kind-2 handler that ends in onConsumeResponse, and any other
                // id goes to acknowledgement.
                val isConsumable: String? = skus.get(0)
                if (isConsumable != null && isConsumable.contains("donate")) {
                    var purchaseToken = purchase.purchaseToken
                    val params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()
                    val queryProductDetailsResponseListener = PurchaseHandler(app, 2)
                    app.billingClient.consumeAsync(
                        params,
                        queryProductDetailsResponseListener
                    );
                    // Continuing here keeps a consumed purchase from also being acknowledged.
                    continue
                }
                // Purchases that are already acknowledged are left alone. The kind-3 handler's
                // onAcknowledgePurchaseResponse then sets the pro flag.
                if (!purchase.isAcknowledged) {
                    val queryProductDetailsResponseListener = PurchaseHandler(app, 3)
                    var purchaseToken = purchase.purchaseToken
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
                    app.billingClient.acknowledgePurchase(params,queryProductDetailsResponseListener)
                }
            }
        }
    }
}
