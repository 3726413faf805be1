package app.movietrailer

import E2.a_2
import E2.c_2
import E2.e_2
import E2.f_2
import E2.h_2
import E2.o_2
import E2.p_2
import E2.s_2
import E2.u_2

import F4.K0_2

import app.actions.TaskRunner

import com.android.billingclient.api.Purchase
import com.google.android.gms.internal.play_billing.zzbg
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzie
import com.google.firebase.auth.FirebaseAuth
import com.belnebex.movietrailers.base.MyApplication

import e9.m_2

import data.MemberEntry

import z5.b_2

import android.content.Context

import org.json.JSONArray

import java.util.Date

/** Billing listener; [kind] selects how a response is handled. */
class PurchaseHandler(val app: MyApplication, val kind: Int) :
    p_2 {

    override fun b(
        billingResult: h_2,
        queryProductDetailsResult: s_2
    ) {
        val productDetailsList = queryProductDetailsResult.a
        when (kind) {
            // launch the purchase flow for the first product
            0 -> {
                if (billingResult.a == 0) {
                    val productDetail: o_2? = productDetailsList[0]
                    val productDetailsParams: e_2? =
                        productDetail?.let {
                            val paramsBuilder = K0_2()
                            paramsBuilder.z(it)
                            zzbg.zzc(paramsBuilder.a as o_2, "ProductDetails is required for constructing ProductDetailsParams.")
                            e_2(paramsBuilder)
                        }
                    val productDetailsList2 = m_2.D(productDetailsParams)
                    val flowParamsBuilder = f_2.g()
                    flowParamsBuilder.a = ArrayList(productDetailsList2)
                    app.launchPurchaseFlow(flowParamsBuilder.j())
                }
            }
            else -> {
                if (billingResult.a == 0) {
                    try {
                        val productDetail: o_2? = productDetailsList[0]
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

    private fun hasCompletedPurchase(list: MutableList<Purchase?>?): Boolean =
        list?.any { it != null && it.c.optInt("purchaseState", 1) != 4 } == true

    fun updatePremiumStatus(billingResult: h_2, list: MutableList<Purchase?>) {
        when (kind) {
            4 -> {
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
                    // query the subscription purchases; an empty list is reported if the query can't start
                    val billingClient = app.billingClient
                    val subscriptionsListener = PurchaseHandler(app, 5)
                    if (c_2.g(u_2(billingClient, subscriptionsListener, "subs", 3), 30000L, b_2(9, billingClient, subscriptionsListener), billingClient.s(), billingClient.f()) == null) {
                        val result = billingClient.v()
                        billingClient.A(9, result, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
                        subscriptionsListener.updatePremiumStatus(result, zzbt.zzk())
                    }
                }
            }
            else -> {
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

    fun recordCoffeeMember(billingResult: h_2, productId: String) {
        if(billingResult.a == 0) {
            app.pendingTask?.let {
                val screen = it.screen
                val currentUser = FirebaseAuth.getInstance().f
                val member = MemberEntry(2)
                if (currentUser != null) {
                    val uid = (currentUser as M5.e_2).b.a
                }
                val currentDate = Date()
                currentDate.toString()
                screen.firebaseDatabase.a("coffee_member").a(currentDate.toString()).d(member)
                screen.activity.runOnUiThread(TaskRunner(screen, 12))
            }
        }
    }

    fun grantPremium(billingResult: h_2) {
        app.isProPlan = true
        val sharedPref = app.getSharedPreferences("checkPlanPro",
            Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            putBoolean("checkPlanPro",true)
            apply()
        }
        app.billingDelegate?.let {
            val screen = it.screen
            val currentUser = FirebaseAuth.getInstance().f
            val subscription = MemberEntry(2)
            if (currentUser != null) {
                val uid = (currentUser as M5.e_2).b.a
            }
            val currentDate = Date()
            currentDate.toString()
            screen.firebaseDatabase.a("premium_member").a(currentDate.toString()).d(subscription)
            screen.activity.runOnUiThread(TaskRunner(screen, 0))
        }
    }

    fun handlePurchases(billingResult: h_2, purchases: MutableList<Purchase?>?) {
        if (billingResult.a == 0 && purchases != null) {
            for (purchase in purchases) {
                if (purchase == null) {
                    continue
                }
                if (purchase.c.optInt("purchaseState", 1) == 4) {
                    continue
                }
                val skus: ArrayList<String?> = ArrayList<String?>()
                if (purchase!!.c.has("productIds")) {
                    val jsonSkus: JSONArray? = purchase!!.c.optJSONArray("productIds")
                    if (jsonSkus != null)
                        for (i in 0 until jsonSkus.length()) {
                            skus.add(jsonSkus.optString(i))
                        }
                } else if (purchase!!.c.has("productId")) {
                    skus.add(purchase!!.c.optString("productId"))
                }
                val isConsumable: String? = skus.get(0)
                if (isConsumable != null && isConsumable.contains("donate")) {
                    var purchaseToken = purchase!!.c.optString("token", purchase!!.c.optString("purchaseToken"))
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val params = E2.i()
                    params.b = purchaseToken
                    val queryProductDetailsResponseListener = PurchaseHandler(app, 2)
                    app.billingClient.b(
                        params,
                        queryProductDetailsResponseListener
                    );
                    continue
                }
                if (!purchase!!.c.optBoolean("acknowledged", true)) {
                    val queryProductDetailsResponseListener = PurchaseHandler(app, 3)
                    var purchaseToken = purchase!!.c.optString("token", purchase!!.c.optString("purchaseToken"))
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val params = a_2(0)
                    params.b = purchaseToken
                    app.billingClient.a(params,queryProductDetailsResponseListener)
                }
            }
        }
    }
}
