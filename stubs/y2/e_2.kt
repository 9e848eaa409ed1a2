// Stand-in (stubs/): the ad SDK's ad request, made from its builder a_2.
package y2

class e_2(@JvmField val builder: a_2) {
    class a_2
}
