/*
 * Describes a failed paging load by its load type, either from the mediator or from a hint that
 * also carries its viewport hint.
 */
package androidx.paging

internal sealed class LoadError<Key : Any, Value : Any>(val loadType: LoadType) {
    class Mediator<Key : Any, Value : Any>(
        loadType: LoadType
    ) : LoadError<Key, Value>(loadType)

    class Hint<Key : Any, Value : Any>(
        loadType: LoadType,
        val viewportHint: ViewportHint
    ) : LoadError<Key, Value>(loadType)
}
