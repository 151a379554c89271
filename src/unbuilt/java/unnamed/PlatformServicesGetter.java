/*
 * Returns one service from a PlatformServices, chosen by the index fixed at construction: 0 gives
 * the input mode manager, 1 the text input service, 2 the software keyboard controller and 3 the
 * text toolbar.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class PlatformServicesGetter implements Function1 {
        public final byte index;
        public final PlatformServices platform;

        public PlatformServicesGetter(PlatformServices platformServices, byte index) {
            this.index = index;
            this.platform = platformServices;
        }

        @Override
        public final Object invoke(Object obj) {
            byte index = this.index;
            PlatformServices platform = this.platform;
            PersistentMap map = (PersistentMap)obj;
            switch (index) {
                case 0:
                    return platform.getInputModeManager();
                case 1:
                    return platform.getTextInputService();
                case 2:
                    return platform.getSoftwareKeyboardController();
                case 3:
                    return platform.getTextToolbar();
                // Any other index, such as 4 or -1, returns the pointer icon service.
                default:
                    return platform.getPointerIconService();
            }
        }
}
