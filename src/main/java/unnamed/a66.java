package unnamed;

/** The code's name for kotlinx's read-only StateFlow (asStateFlow's view). */
public interface a66 extends s25 {
}
