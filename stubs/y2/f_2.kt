// Stand-in (stubs/): the AdMob SDK's ad sizes; h is the standard 320x50 banner.
package y2

class f_2(private val width: Int, private val height: Int) {
    companion object {
        @JvmField val h = f_2(320, 50)
    }
}
