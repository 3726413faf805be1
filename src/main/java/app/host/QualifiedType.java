/*
 * Value key that pairs a qualifier class with a type class. equals and hashCode use both, and
 * toString prints only the type name when the pair is unqualified.
 */
package app.host;

public final class QualifiedType {
    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    // Unqualified marks a type that carries no qualifier.
    public static QualifiedType of(Class type) {
        return new QualifiedType(Unqualified.class, type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so only another QualifiedType can be equal.
        if (o == null || QualifiedType.class != o.getClass()) return false;
        QualifiedType qualifiedType = (QualifiedType) o;
        if (!type.equals(qualifiedType.type)) return false;
        return qualifier.equals(qualifiedType.qualifier);
    }

    @Override
    public final int hashCode() {
        // Computed as the type hash times 31 plus the qualifier hash, so swapping the two classes
        // usually changes the result.
        return qualifier.hashCode() + (type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class c = qualifier;
        Class<?> c2 = type;
        if (c == Unqualified.class) {
            return c2.getName();
        }
        return "@" + c.getName() + " " + c2.getName();
    }
}
