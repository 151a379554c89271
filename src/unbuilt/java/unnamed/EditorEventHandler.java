/*
 * Routes editor events to one completion object, with the reaction chosen by kind. The kinds share
 * the completion's fields, chiefly the last cause z, the remembered position y and the timestamp
 * x, so one kind's updates steer the others.
 */
package unnamed;

public final class EditorEventHandler implements vh2 {
    public final byte kind;
    public final gd2 owner;

    public EditorEventHandler(gd2 completion, byte b) {
        this.kind = b;
        this.owner = completion;
    }

    @Override
    public final void b(tj0 event) {
        int i = 0;
        byte b = this.kind;
        gd2 completion = this.owner;
        switch (b) {
            case 0:
                gn6 selectionEvent = (gn6) event;
                qn0 editor = completion.m;
                // While completion.v.d() is true, selection events change nothing.
                if (!completion.v.d()) {
                    byte cause = selectionEvent.e;
                    mg0 position = selectionEvent.c;
                    // The cause is stored so kinds 1 and 3 can test for cause 6.
                    completion.z = cause;
                    if (selectionEvent.c()) {
                        if (cause == 6) {
                            completion.b();
                        } else {
                            editor.Y(new TaskDispatcher(completion, (byte) 23));
                        }
                        completion.y = -1;
                    } else {
                        // A cause-3 event at the remembered position, with the popup hidden and
                        // the other editor checks passing, posts a task instead of calling b().
                        if (cause == 3 && position.a == completion.y && !completion.a.isShowing() && editor.getText().e <= 0 && editor.M()) {
                            editor.Y(new TaskDispatcher(completion, (byte) 23));
                            i = 1;
                        } else {
                            completion.b();
                        }
                        // y remembers the position only after a cause-3 event that posted no task;
                        // any other path resets it to -1.
                        if (cause == 3 && i == 0) {
                            completion.y = position.a;
                        } else {
                            completion.y = -1;
                        }
                    }
                }
                return;
            case 1:
                long j = completion.x;
                completion.x = System.currentTimeMillis();
                // Two events less than 200 ms apart call g() unless the last cause was 6; events
                // at 1000 and 1150 ms are 150 apart and trigger it.
                if (completion.x - j < 200 && completion.z != 6) {
                    completion.g();
                    return;
                }
                return;
            case 2:
                d63 editorEvent = (d63) event;
                if (editorEvent.d) {
                    completion.g();
                }
                if (!((qn0) editorEvent.b).getCursor().a() && editorEvent.c == 0 && !editorEvent.d) {
                    completion.f();
                    // f() runs now and another check is scheduled 100 ms later.
                    completion.m.X(new DelayedCheckRunnable(completion, (byte) 0), 100L);
                    return;
                }
                return;
            case 3:
                ie4 clickEvent = (ie4) event;
                qn0 editor2 = completion.m;
                if (editor2.getCursor().a() && completion.z == 6) {
                    int line = clickEvent.c.a;
                    // A click on a line within the cursor's c to d line range clears the cause and
                    // calls f().
                    if (line >= editor2.getCursor().c.a && line <= editor2.getCursor().d.a) {
                        completion.z = (byte) 0;
                        completion.f();
                    }
                    clickEvent.a = 2;
                }
                return;
            case 4:
                if (!((xb2) event).c) {
                    completion.b();
                    return;
                }
                return;
            case 5:
                completion.A = false;
                completion.w.d(false);
                completion.b();
                return;
            default:
                completion.e();
                return;
        }
    }
}
