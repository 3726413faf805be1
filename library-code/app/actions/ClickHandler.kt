// Library code that src/main/java/app/actions/ClickHandler.kt carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 8-12
import billing.ProductDetails
import billing.ProductParams
import billing.StorageArgs
import collect.ProductUtils
import com.google.android.gms.internal.play_billing.zzbg

// lines 70-77
                        builder.offerToken = offerToken
                        zzbg.zzc(
                            builder.details as ProductDetails?,
                            "ProductDetails is required for constructing ProductDetailsParams."
                        )
                        val productList = ProductUtils.of(ProductParams(builder))
                        val flowBuilder = StorageArgs.newBuilder()
                        flowBuilder.details = ArrayList(productList)
