package session

interface Session {
    interface Settings {
        /** Marks a receiver of settings changes; it declares no method of its own. */
        interface Callback
    }
}
