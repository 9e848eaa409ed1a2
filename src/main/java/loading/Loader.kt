package loading

interface Loader {
    /** Receives what a load produced. */
    interface Callback
}
