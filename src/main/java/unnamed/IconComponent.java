package unnamed;

/** String-building helpers under the name some data classes' toString uses. */
public final class IconComponent {
    private IconComponent() {
    }

    public static String appendWithSuffix(StringBuilder builder, Object part, String suffix) {
        return HashUtils.appendWithSuffix(builder, part, suffix);
    }
}
