/*
 * A one-argument callback bound to a view model and a package name, which writes a per-package
 * proot setting through the session manager's proot manager. Kind 0 stores a routing config, and
 * any other kind stores a guest username.
 */
package unnamed;

public final class ProotSettingsSetter implements ResultCallback3 {
   public final byte kind;
   public final DesktopViewModel host;
   public final String packageName;

   public ProotSettingsSetter(DesktopViewModel vm, String packageName, byte kind) {
      this.kind = kind;
      this.host = vm;
      this.packageName = packageName;
   }

   @Override
   public final Object invoke(Object p1) {
      byte kind = this.kind;
      UnitHolder unit = UnitHolder.INSTANCE;
      String packageName = this.packageName;
      DesktopViewModel vm = this.host;
      switch(kind) {
         case 0: {
            ProotRoutingConfig config = (ProotRoutingConfig)p1;
            // Throws if packageName is null, before the setting is written.
            packageName.getClass();
            vm.sessionManager.getProotManager().setRoutingConfig(packageName, config);
            return unit;
         }
         default: {
            String username = (String)p1;
            // The same null check as in kind 0, this time before storing the username.
            packageName.getClass();
            vm.sessionManager.getProotManager().setGuestUsernameFor(packageName, username);
            return unit;
         }
      }
   }
}
