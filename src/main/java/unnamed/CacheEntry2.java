package unnamed;

/** An entry cached per ruler (MultiFunction's kind 22): held while cached, released once taken. */
public class CacheEntry2 {
    public boolean released;

    public void release() {
        released = true;
    }
}
