/*
 * Handles clicks on a billing screen, with kind choosing the action: 0 and any unmatched kind
 * (such as 3, used by TaskRunner's upgrade dialog) finish the host activity, 1 opens a help web
 * page, and 2 builds billing flow parameters for the fragment's selected item and starts a
 * purchase through the application.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import app.movietrailer.BaseFragment
import com.android.billingclient.api.BillingFlowParams
import com.belnebex.movietrailers.base.MyApplication
import listeners.PurchaseListener

class ClickHandler(
    @JvmField val target: BillingFragment,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> target.hostActivity.finish()
            1 -> {
                val fragment: BaseFragment<*, *> = target
                // Any exception from starting the view activity is swallowed, so the click then
                // does nothing.
                try {
                    fragment.hostActivity.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://support.google.com/googleplay/answer/7018481")
                        )
                    )
                } catch (_: Exception) {
                }
            }
            2 -> {
                val f = target
                val item = f.selectedItem
                // Only products typed "inapp" skip the offer token; every other type needs one.
                val isInApp = item.product.productType == "inapp"
                val params = try {
                    if (isInApp) {
                        val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        builder.setProductDetails(item.product)
                        val productList = listOf(builder.build())
                        val flowBuilder = BillingFlowParams.newBuilder()
                        flowBuilder.setProductDetailsParamsList(ArrayList(productList))
                        flowBuilder.build()
                    } else {
                        val builder = BillingFlowParams.ProductDetailsParams.newBuilder()
                        builder.setProductDetails(item.product)
                        val offerToken = item.offerId
                        // A null or empty offer token throws here, so the catch below turns params
                        // into null.
                        if (TextUtils.isEmpty(offerToken)) {
                            throw IllegalArgumentException("offerToken can not be empty")
                        }
                        builder.setOfferToken(offerToken)
                        val productList = listOf(builder.build())
                        val flowBuilder = BillingFlowParams.newBuilder()
                        flowBuilder.setProductDetailsParamsList(ArrayList(productList))
                        flowBuilder.build()
                    }

                } catch (_: Exception) {
                    // Params may be null after any build failure, and that null is still passed on
                    // to the launch or the connection listener.
                    null
                }
                val app = (f.hostActivity.application as MyApplication)
                // A ready client launches at once; otherwise connecting hands params to a
                // PurchaseListener made with kind 5.
                if (app.billingClient.isReady) {
                    app.launchPurchaseFlow(params)
                } else {
                    app.billingClient.startConnection(
                        PurchaseListener(5, app, params)
                    )
                }
            }
            else -> target.hostActivity.finish()
        }
    }
}
