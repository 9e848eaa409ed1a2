// Stand-in (stubs/): a UI library's options of its per-activity theming, made by builder c_2.
package i5

class b_2(builder: c_2) {
    class c_2
}
