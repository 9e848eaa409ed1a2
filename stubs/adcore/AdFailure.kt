// Stand-in (stubs/): the ad SDK's error of a full-screen ad that could not be shown.
package adcore

open class AdFailure(@JvmField val code: Int, @JvmField val message: String)
