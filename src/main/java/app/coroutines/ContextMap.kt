package app.coroutines

import e9.s_2
import gb.e_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class ContextMap {
    /**
     * Volatile so readers on other threads see the latest reference.
     */
    @Volatile
    private var current: Any = s_2.a

    /**
     * Requires current to hold a Map; returns null when the key is absent.
     */
    fun get2(key: e_2): Any? {
        return (current as Map<*, *>)[key]
    }

    companion object {
        init {
            // The updater is created for the field but not kept.
            AtomicReferenceFieldUpdater.newUpdater(ContextMap::class.java, Any::class.java, "current")
        }
    }
}
