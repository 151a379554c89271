/*
 * Three-argument suspend lambda with two behaviors chosen by kind. Kind 0, set by the arity
 * constructor, maps a list of ProotInstallLogSummary to its distinct non-null distro ids; kind 1,
 * set by the SliderState constructor, cancels the slider's drag gesture. invoke builds a fresh
 * collector that carries the call's data in source and runs its invokeSuspend directly.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class TitleCollector extends ContinuationImpl3 implements TriFunction {
   public final byte kind;
   public Object source;

   public TitleCollector(SliderState sliderState, Continuation continuation) {
      super(3, continuation);
      this.kind = 1;
      this.source = sliderState;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      switch (this.kind) {
         case 0:
            List list = (List)obj;
            String str = (String)obj2;
            Continuation continuation = (Continuation)obj3;
            // A new instance per call leaves this one unchanged; the String argument is not used.
            TitleCollector collector = new TitleCollector(3, continuation);
            collector.source = list;
            return collector.invokeSuspend(Unit.INSTANCE);
         default:
            CoroutineScope scope = (CoroutineScope)obj;
            ((Number)obj2).floatValue();
            // The result of invokeSuspend is dropped and Unit returned; the float argument is only
            // unboxed.
            new TitleCollector((SliderState)this.source, (Continuation)obj3).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      switch (this.kind) {
         case 0:
            List<ProotInstallLogSummary> list = (List)this.source;
            AppUtils2.throwIfError(obj);
            // Initial capacity comes from collectionSizeOrDefault, with 10 as the fallback.
            ArrayList destination = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(list, 10));
            for (ProotInstallLogSummary item : list) {
               destination.add(item.distroId);
            }

            // Duplicates are removed before nulls, e.g. [a, null, a, b] gives [a, null, b] and
            // then [a, b].
            return CollectionUtils.toList(CollectionUtils.filterNotNull(CollectionUtils.distinct(destination)));
         default:
            AppUtils2.throwIfError(obj);
            ((SliderState)this.source).dragGesture.cancel();
            return Unit.INSTANCE;
      }
   }

   public TitleCollector(int arity, Continuation continuation) {
      super(arity, continuation);
      this.kind = 0;
   }
}
