/*
 * Records tree edits as a compact stream and replays them later against a LayoutNodeApplier. Each
 * record method appends an opcode, plus any int arguments, to operations, and any object arguments
 * to operands. replay walks both lists in step with one cursor each and sends each opcode to the
 * applier. A successful replay empties both lists so recording can start again, and onEndChanges
 * runs after every replay, failed or not.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;

public final class ChangeList implements Applier {

    /**
     * Opcode stream: each opcode word is followed by its int arguments, and the words are read
     * back in exactly the order written.
     */
    public final GrowableIntArray operations = new GrowableIntArray();

    /**
     * Object arguments in record order; replay's i2 cursor must consume every one of them.
     */
    public final ComposeViewList operands = new ComposeViewList();

    public final Object root;

    public ChangeList(Object obj) { this.root = obj; }

    public final void replay(LayoutNodeApplier layoutNodeApplier, Cursor2 cursor) {
        GrowableIntArray c = this.operations;
        int i = c.size;

        ComposeViewList d = new ComposeViewList();
        ComposeViewList composeViewList = this.operands;
        int i2 = 0;
        // i3 always points just past the last word read, so i3 - 1 is the position that failed
        int i3 = 0;
        try {
            try {
                // Example: recordPair(2, 3) then recordNode(x) leave operations as [2, 2, 3, 1]
                // and operands as [x]. The loop calls remove(2, 3), then down(x), and ends with i3
                // = 4 and i2 = 1, which matches operands.size.
                while (i3 < i) {
                    switch (c.get(i3++)) {
                        // recordDown writes opcode 0, which is handled here.
                        case 0: //up
                            layoutNodeApplier.up();
                            break;
                        case 1: //down
                            layoutNodeApplier.down(composeViewList.get(i2));
                            i2++;
                            break;
                        case 2: {
                            int from = c.get(i3++);
                            int count = c.get(i3++);
                            layoutNodeApplier.remove(from, count);
                            break;
                        }
                        case 3: {
                            int first = c.get(i3++);
                            int second = c.get(i3++);
                            int third = c.get(i3++);
                            layoutNodeApplier.move(first, second, third);
                            break;
                        }
                        case 4: //clear
                            layoutNodeApplier.clear();
                            break;
                        case 5:
                            layoutNodeApplier.insertBottomUp(c.get(i3++), composeViewList.get(i2));
                            i2++;
                            break;
                        case 6:
                            // The int argument is read and the operand is taken, so both cursors
                            // stay aligned with what recordUpdateObject wrote.
                            c.get(i3++);
                            NodeReference node = (NodeReference) composeViewList.get(i2);
                            i2++;
                            break;
                        case 7:
                            // recordLambda stored the Function2 before its target, so i2 holds the
                            // function and i2 + 1 holds the object.
                            int i4 = i2 + 1;
                            Object obj = composeViewList.get(i2);
                            i2 += 2;
                            layoutNodeApplier.apply(composeViewList.get(i4), (Function2) obj);
                            break;
                        // Unknown opcodes are skipped without reading any argument words.
                        default:
                            break;
                        case 8:
                            // The applier's current node is stopped only when it is a Lifecycle3
                            // present in cursor.scopes. Either way it is added to d, which is
                            // passed into any ChangeListException thrown later.
                            Object obj2 = layoutNodeApplier.current;
                            if (obj2 instanceof Lifecycle3) {
                                MutableVector c3 = (MutableVector) cursor.scopes;
                                Lifecycle3 recomposeScopeImpl = (Lifecycle3) obj2;
                                if (c3.contains(recomposeScopeImpl)) {
                                    recomposeScopeImpl.onStop();
                                }
                            }
                            d.add(obj2);
                            layoutNodeApplier.reuse();
                            break;
                    }
                }
                // Any unconsumed operand is reported as an internal error; because this check is
                // inside the try, that error is wrapped like other failures.
                if (i2 != composeViewList.size) {
                    ComposeInternalsKt.throwInternalError("Applier operation size mismatch");
                }
                // Clearing happens only on success; after a failure both lists stay as they were
                // and are handed to the exception.
                composeViewList.clear();
                c.size = 0;
            } catch (Exception e) {
                throw new ChangeListException(composeViewList, d, c, i3 - 1, e);
            }
        } finally {
            layoutNodeApplier.onEndChanges();
        }
    }

    @Override
    public final void recordUpdateNode(int i, Object obj) {
        GrowableIntArray c = this.operations;
        c.add(5);
        c.add(i);
        operands.add(obj);
    }


    @Override
    public final void recordNode(Object obj) {
        operations.add(1);
        operands.add(obj);
    }

    @Override
    public final void recordEndGroup() {
        operations.add(8);
    }

    @Override
    public final void recordTriple(int i, int i2, int i3) {
        GrowableIntArray c = this.operations;
        c.add(3);
        c.add(i);
        c.add(i2);
        c.add(i3);
    }

    @Override
    public final void recordLambda(Object obj, Function2 kgVar) {
        operations.add(7);
        ComposeViewList d = this.operands;
        d.add(kgVar);
        d.add(obj);
    }

    @Override
    public final void recordPair(int rotBottomIndex, int bottomIndex) {
        GrowableIntArray c = this.operations;
        c.add(2);
        c.add(rotBottomIndex);
        c.add(bottomIndex);
    }

    @Override
    public final void recordDown() {
        operations.add(0);
    }

    @Override
    public final void recordUpdateObject(int i, Object obj) {
        GrowableIntArray c = this.operations;
        c.add(6);
        c.add(i);
        operands.add(obj);
    }

    @Override
    public final Object getRoot() {
        return this.root;
    }
}
