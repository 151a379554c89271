package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Scroll state. Scrolling work is handed to scrollable, and the forward and backward flags come
 * from derived state suppliers.
 */
public final class PlayerController implements ScrollValueSource {

   public final IndexHolder value;
   public final IndexHolder viewportSize;
   public final IndexHolder extent;
   public final AnimState enabledState;
   public final SessionRunner runner;
   public final IndexHolder maxValue;
   public final CollectionHolder scrollable;
   public final DerivedStateImpl forwardState;
   public final DerivedStateImpl backwardState;
   public float accumulator;
   public static final LockedSpanList saver;


   static {
      UsbConfig save = new UsbConfig((byte)7);
      UsbSetup restore = new UsbSetup((byte)18);
      saver = new LockedSpanList(save, restore, (byte)18);
   }

   public PlayerController(int initial) {
      this.value = new IndexHolder(initial);
      this.viewportSize = new IndexHolder(0);
      this.extent = new IndexHolder(0);
      // Scrolling starts disabled.
      this.enabledState = StateKt.mutableStateOf(Boolean.FALSE);
      this.runner = new SessionRunner();
      // maxValue starts at Integer.MAX_VALUE, so there is no upper bound until a real limit is
      // set.
      this.maxValue = new IndexHolder(Integer.MAX_VALUE);
      DeltaDispatchFunction dispatch = new DeltaDispatchFunction(this, (byte)6);
      this.scrollable = new CollectionHolder(dispatch);
      this.forwardState = ObjectPools.createWrapper(new StateSupplier(this, (byte)0));
      this.backwardState = ObjectPools.createWrapper(new StateSupplier(this, (byte)1));
   }

   @Override
   public final boolean isActive() {
      return this.scrollable.isActive();
   }

   @Override
   public final boolean canScrollBackward() {
      return (Boolean)this.backwardState.getValue();
   }

   @Override
   public final boolean canScrollForward() {
      return (Boolean)this.forwardState.getValue();
   }

   @Override
   public final Object produce(ViewHolder holder, Function2 block, ContinuationImpl continuation) {
      Object result = this.scrollable.produce(holder, block, continuation);
      if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final float scale(float delta) {
      return this.scrollable.scale(delta);
   }
}
