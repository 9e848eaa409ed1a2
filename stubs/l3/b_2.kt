// Stand-in (stubs/): the AdMob SDK's native ad, holding the assets it was made with.
package l3

import android.graphics.drawable.Drawable

open class b_2(
    private val headline: String,
    private val callToAction: String,
    private val body: String? = null,
    private val advertiser: String? = null,
    private val icon: a_2? = null,
    private val media: a_2? = null,
    private val price: String? = null,
    private val starRating: Double? = null,
    private val store: String? = null
) {
    fun a(): String? = advertiser
    fun b(): String? = body
    fun c(): String = callToAction
    fun d(): String = headline
    fun e(): a_2? = icon
    fun f(): a_2? = media
    fun g(): String? = price
    fun i(): Double? = starRating
    fun j(): String? = store

    /** An image asset: b is its drawable. */
    class a_2(@JvmField val b: Drawable)
}
