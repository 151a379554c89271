package unnamed;

import kotlin.Lazy;

/**
 * The code's name for kotlin.Lazy: a value computed on first getValue.
 */
public interface LazyClient extends Lazy {
}
