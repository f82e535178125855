package app.types;

/** A type that names a pair of types, A and B. */
public abstract class TypePair<A, B> {
}
