package app.reflect.mapping

object MutabilityMapper : Da.a_2 {
    @JvmStatic
    fun readOnlyToMutable(id: E9.e_2): E9.e_2 {
        val fqName = ga.e_2.g(id)
        // Reading the field forces class initialization.
        D9.d_2.a
        val mutable = D9.d_2.k.get(fqName) as da.c_2?
        if (mutable == null) {
            throw IllegalArgumentException("Given class $id is not a read-only collection")
        }
        return ka.d_2.e(id).i(mutable)
    }

    @JvmStatic
    fun toKotlinClass(fqName: da.c_2, builtIns: B9.i): E9.e_2? {
        // Reading the field forces class initialization.
        D9.d_2.a
        val classId = D9.d_2.h.get(fqName.i()) as da.b_2?
        if (classId != null) {
            return builtIns.i(classId.a())
        }
        return null
    }

    override fun c(o: Any?): Iterable<*> {
        val descriptor = o as E9.c_2
        // Reading the field forces class initialization.
        D9.r_2.h
        return descriptor.a().m()
    }
}
