/*
 * Stores the arguments of one ActionRunner2.run call and replays them when invoked with a
 * Composer, building the flags from the stored size rather than from the changed value passed in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

// Composable lambda that calls ActionRunner2.run again with the captured arguments;
// both kinds do the same.
public final class ActionLambda3 implements Function2 {
  public final byte kind;
  public final String name;
  public final ResultCallback3 first;
  public final ResultCallback3 second;
  public final ValueProducer mode;
  public final boolean enabled;
    public final short size;
    public final byte count;

  /**
   * size and count are narrowed to short and byte, so values out of range wrap: a size of 70000 is
   * stored as 4464 and a count of 300 as 44.
   */
  public ActionLambda3(String name, ResultCallback3 first, ResultCallback3 second, ValueProducer mode, boolean enabled, int size, int count, byte kind) {
      this.kind = kind;
      this.name = name;
      this.first = first;
      this.second = second;
      this.mode = mode;
      this.enabled = enabled;
      this.size = (short) size;
      this.count = (byte) count;
  }

@Override
public final Object invoke(final Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Integer) changedArg).getClass();
                // size | 1 forces the low bit on before AnimationDefaults.toFlags, so a stored
                // size of 6 becomes 7 while 7 stays 7.
                int flags = AnimationDefaults.toFlags(size | 1);
                ActionRunner2.run(name, first, second, mode, enabled, composer, flags, count);
                return UnitHolder.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Integer) changedArg).getClass();
                int flags = AnimationDefaults.toFlags(size | 1);
                ActionRunner2.run(name, first, second, mode, enabled, composer, flags, count);
                return UnitHolder.INSTANCE;
            }
        }
}
}
