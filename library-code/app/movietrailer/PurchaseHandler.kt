// Library code that src/main/java/app/movietrailer/PurchaseHandler.kt carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 2-13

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

// lines 177-186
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

// lines 189-194
                    var purchaseToken = purchase!!.c.optString("token", purchase!!.c.optString("purchaseToken"))
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val params = E2.i()
                    params.b = purchaseToken

// lines 204-210
                    var purchaseToken = purchase!!.c.optString("token", purchase!!.c.optString("purchaseToken"))
                    if (purchaseToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    val params = a_2(0)
                    params.b = purchaseToken
                    app.billingClient.a(params,queryProductDetailsResponseListener)
