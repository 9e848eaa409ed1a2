// Stand-in (stubs/): the ad SDK's error of an ad that could not be loaded.
package adcore

class AdLoadFailure(code: Int, message: String) : AdFailure(code, message)
