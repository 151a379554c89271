package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * The install log's distro filter (the arity constructor, kind 0): the distinct, non-null distro
 * ids of the log's entries, in order. The slider's drag-cancel kind (kind 1, over SliderState)
 * waits with the first commit's whole file.
 */
public final class TitleCollector extends ContinuationImpl3 implements TriFunction {
   public final byte kind;
   public Object source;

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {
      List list = (List)obj;
      Continuation continuation = (Continuation)obj3;
      // Each call gets a fresh instance, so one call's list never replaces another's source.
      TitleCollector collector = new TitleCollector(3, continuation);
      collector.source = list;
      return collector.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      List<ProotInstallLogSummary> list = (List)this.source;
      // A failed resume result is rethrown before any work.
      AppUtils2.throwIfError(obj);
      ArrayList destination = new ArrayList<>(CollectionExtensions.collectionSizeOrDefault(list, 10));
      for (ProotInstallLogSummary item : list) {
         destination.add(item.distroId);
      }

      // Each distinct id appears once, and null distroIds are dropped.
      return CollectionUtils.toList(CollectionUtils.filterNotNull(CollectionUtils.distinct(destination)));
   }

   public TitleCollector(int arity, Continuation continuation) {
      super(arity, continuation);
      this.kind = 0;
   }
}
