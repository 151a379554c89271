package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
        public final ValueProducer callback;
        public boolean registered;
        public final View view;

        public AttachLayoutListener(View view, ValueProducer valueProducer) {
                this.view = view;
                this.callback = valueProducer;
                view.addOnAttachStateChangeListener(this);
                if (this.registered || !view.isAttachedToWindow()) {
                    return;
                }
                view.getViewTreeObserver().addOnGlobalLayoutListener(this);
                this.registered = true;
            }

            @Override
            public final void onGlobalLayout() {
                this.callback.produce();
            }

            @Override
            public final void onViewAttachedToWindow(View v) {
                if (this.registered || !this.view.isAttachedToWindow()) {
                    return;
                }
                this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
                this.registered = true;
            }

            @Override
            public final void onViewDetachedFromWindow(View v) {
                if (!this.registered) {
                    return;
                }
                this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                this.registered = false;
            }
        }
