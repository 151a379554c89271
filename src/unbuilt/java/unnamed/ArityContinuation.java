/*
 * A continuation that also reports a fixed arity, set at construction. Without a completion it
 * renders through ReflectionRenderer, and otherwise it falls back to the superclass text.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

public abstract class ArityContinuation extends SuspendLambdaBase2 implements HasArity {
	private final int arity;

   @Override
   public String toString() {
	  if (getCompletion() == null) {
		 Reflection.factory.getClass();
		 return ReflectionRenderer.render(this);
	  }
	  return super.toString();
   }

   @Override
   public int getArity() {
	  return this.arity;
   }

   public ArityContinuation(int arity, Continuation completion) {
	  super(completion);
	  this.arity = arity;
   }
}
