package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument callback: ProcessReader.waitForPattern hands it the seconds waited so far. */
public interface ActionDispatcher4 extends Function1 {
}
