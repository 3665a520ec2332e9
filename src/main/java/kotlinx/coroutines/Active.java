package kotlinx.coroutines;

/**
 * Singleton whose string form is "Active". Share Active.INSTANCE instead of creating instances.
 */
public final class Active implements NotCompleted {
    public static final Active INSTANCE = new Active();

    @Override
    public String toString() {
        return "Active";
    }
}
