/*
 * A single invoke serves every text slot. It walks a chain of kind tests, and the chosen body then
 * casts and null-checks its receiver, unboxes the flag word and tests it to choose between
 * emitting content and calling skipToGroupEnd. Most bodies make one TextComposable.text call with
 * the label, differing only in modifier, color, style, font size, or a string resource the label
 * is formatted into. Kinds 14 to 16 hand the label to other composables instead. Nothing is kept
 * between calls: the fields are fixed at construction and every local starts fresh on each invoke.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

/**
 * Shared content lambda for many text slots. kind picks the body and fixes the receiver type, and
 * every body returns the UnitHolder singleton. The receiver is ColumnScope for most kinds and
 * Modifier for kinds 15 and 16. It is the AnimatedVisibilityScope for kind 14, and
 * TextModifierDefaults for kind 17 and for any kind outside 0 to 22. A receiver of another type,
 * or a null flagsArg, fails in the cast or the unboxing before anything is drawn.
 */
public final class ContentLambda7 implements TriFunction {
   /**
    * Chooses the body. Because it is a byte, negative values and anything above 22 fall through
    * every test into the final branch.
    */
   public final byte kind;
   /**
    * Forwarded to every body. Kind 1 alone replaces a null label with a string resource. Kind 3
    * shows one of two resources chosen by whether the label is blank. Kinds 2 and 11 format the
    * label into a resource string.
    */
   public final String label;

   /**
    * Arguments arrive as label then kind, the reverse of the field order.
    */
   public ContentLambda7(String label, byte kind) {
      this.kind = (byte)kind;
      this.label = label;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
      // The fields are copied into locals once, so each branch reads the same kind and label. Kind
      // 1 may reassign the local label without touching the field.
      byte kind = this.kind;
      // Default bit value for kinds 15 and 16. It is raised to 4 only when the composer reports
      // that the Modifier receiver changed, and is then ORed into flags if neither bit 2 nor bit 4
      // was already set.
      int paramState = 2;
      // Base modifier for the chained padding and fillMaxWidth calls in kinds 17 and 22 and in the
      // final branch. Every other text call passes null for the modifier.
      Modifier modifierRoot = ComposeUnits.INSTANCE;
      String label = this.label;
      UnitHolder unit = UnitHolder.INSTANCE;
      // Each of these four booleans is set by one branch only and read only by that branch.
      // Because they start false, a body renders only when its own flag test turns its boolean
      // true. renderContent belongs to kind 14, renderLabel to 15, renderDetail to 16 and render
      // to all the rest.
      boolean renderContent = false;
      boolean renderLabel = false;
      boolean render = false;
      boolean renderDetail = false;
      // Kind k takes the else side of the k-th test. Kind 0 fails this first test and runs the
      // body at its else; kind 3 passes the tests for 0, 1 and 2 and stops at the fourth.
      if (kind != 0) {
         if (kind != 1) {
            if (kind != 2) {
               if (kind != 3) {
                  if (kind != 4) {
                     if (kind != 5) {
                        if (kind != 6) {
                           if (kind != 7) {
                              if (kind != 8) {
                                 if (kind != 9) {
                                    if (kind != 10) {
                                       if (kind != 11) {
                                          if (kind != 12) {
                                             if (kind != 13) {
                                                if (kind != 14) {
                                                   if (kind != 15) {
                                                      if (kind != 16) {
                                                         if (kind != 17) {
                                                            if (kind != 18) {
                                                               if (kind != 19) {
                                                                  if (kind != 20) {
                                                                     if (kind != 21) {
                                                                        if (kind != 22) {
                                                                           // Fallback body, shared by kind 17 and every
                                                                           // out-of-range kind: the label drawn in the
                                                                           // secondary color and the label style, with 12 of
                                                                           // padding on all sides.
                                                                           TextModifierDefaults defaults = (TextModifierDefaults)receiver;
                                                                           Composer composer = (Composer)composerArg;
                                                                           int flags = (Integer)flagsArg;
                                                                           // getClass is called only to fail with
                                                                           // NullPointerException on a null receiver before
                                                                           // anything is drawn. The receiver is otherwise
                                                                           // unused here.
                                                                           defaults.getClass();
                                                                           // The boolean stays false only when bit 16 is set
                                                                           // while bit 1 is clear. Flags 16 gives 16 and leaves
                                                                           // render false; flags 17 gives 17 and flags 0 gives
                                                                           // 0, and both set it true.
                                                                           if ((flags & 17) != 16) {
                                                                              render = true;
                                                                           }

                                                                           // shouldExecute receives the render decision and the
                                                                           // lowest flag bit. When it returns false,
                                                                           // skipToGroupEnd takes the place of the text call.
                                                                           if (composer.shouldExecute(render, flags & 1)) {
                                                                              // The color and the style are both read through the
                                                                              // composer on each execution, so they follow
                                                                              // whatever ColorsLocal and TypographyLocal provide
                                                                              // at this point in the tree.
                                                                              long color = ColorValue.of(composer, ColorsLocal.key).secondary;
                                                                              // consume returns Object, which is cast to
                                                                              // EditorColors. A value of another type under
                                                                              // TypographyLocal fails here with
                                                                              // ClassCastException.
                                                                              TextStyle style = ((EditorColors)composer.consume(TypographyLocal.key)).labelStyle;
                                                                              Modifier modifier = MailScreensKt.paddingAll(modifierRoot, 12.0F);
                                                                              // The trailing integers change from branch to branch
                                                                              // along with the arguments given. Calls that pass
                                                                              // only the label end in 0, 0, 262142, and calls that
                                                                              // add only a style end in 0, 0, 131070. When
                                                                              // changing which arguments a call passes, compare it
                                                                              // with a sibling branch that passes the same ones.
                                                                              TextComposable.text(
                                                                                 label, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064
                                                                              );
                                                                           } else {
                                                                              composer.skipToGroupEnd();
                                                                           }

                                                                           // Every branch returns unit whether it drew or
                                                                           // skipped, so a caller cannot tell from the result
                                                                           // which happened.
                                                                           return unit;
                                                                        } else {
                                                                           // Kind 22: the label is stretched to the full width
                                                                           // of the column with fraction 1.0, and otherwise
                                                                           // uses default styling.
                                                                           ColumnScope scope = (ColumnScope)receiver;
                                                                           Composer composer = (Composer)composerArg;
                                                                           int flags = (Integer)flagsArg;
                                                                           scope.getClass();
                                                                           if ((flags & 17) != 16) {
                                                                              render = true;
                                                                           }

                                                                           if (composer.shouldExecute(render, flags & 1)) {
                                                                              Modifier modifier = DimensionUtils.fillMaxWidth(modifierRoot, 1.0F);
                                                                              // Passing a modifier comes with 48 as the first
                                                                              // trailing integer and 262140 as the last, where the
                                                                              // label-only calls use 0 and 262142.
                                                                              TextComposable.text(label, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                                                                           } else {
                                                                              composer.skipToGroupEnd();
                                                                           }

                                                                           return unit;
                                                                        }
                                                                     } else {
                                                                        // Kind 21: label only, with default color and style.
                                                                        // Kinds 0, 4, 5, 7, 8, 9, 12, 13, 18 and 20 run this
                                                                        // same body.
                                                                        ColumnScope scope = (ColumnScope)receiver;
                                                                        Composer composer = (Composer)composerArg;
                                                                        int flags = (Integer)flagsArg;
                                                                        scope.getClass();
                                                                        if ((flags & 17) != 16) {
                                                                           render = true;
                                                                        }

                                                                        if (composer.shouldExecute(render, flags & 1)) {
                                                                           TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                        } else {
                                                                           composer.skipToGroupEnd();
                                                                        }

                                                                        return unit;
                                                                     }
                                                                  } else {
                                                                     // Kind 20: the same label-only body as kind 21.
                                                                     ColumnScope scope = (ColumnScope)receiver;
                                                                     Composer composer = (Composer)composerArg;
                                                                     int flags = (Integer)flagsArg;
                                                                     scope.getClass();
                                                                     if ((flags & 17) != 16) {
                                                                        render = true;
                                                                     }

                                                                     if (composer.shouldExecute(render, flags & 1)) {
                                                                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                                     } else {
                                                                        composer.skipToGroupEnd();
                                                                     }

                                                                     return unit;
                                                                  }
                                                               } else {
                                                                  // Kind 19: the label at a small fixed size. The
                                                                  // value from packInt(11) is passed both as font size
                                                                  // and as line height.
                                                                  ColumnScope scope = (ColumnScope)receiver;
                                                                  Composer composer = (Composer)composerArg;
                                                                  int flags = (Integer)flagsArg;
                                                                  scope.getClass();
                                                                  if ((flags & 17) != 16) {
                                                                     render = true;
                                                                  }

                                                                  if (composer.shouldExecute(render, flags & 1)) {
                                                                     long fontSize = SharedHelpers2.packInt(11);
                                                                     long lineHeight = SharedHelpers2.packInt(11);
                                                                     // Setting fontSize and lineHeight adds 24576 and 48
                                                                     // to the trailing integers and changes the last one
                                                                     // to 260078.
                                                                     TextComposable.text(label, null, 0L, fontSize, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 260078);
                                                                  } else {
                                                                     composer.skipToGroupEnd();
                                                                  }

                                                                  return unit;
                                                               }
                                                            } else {
                                                               // Kind 18: label-only body.
                                                               ColumnScope scope = (ColumnScope)receiver;
                                                               Composer composer = (Composer)composerArg;
                                                               int flags = (Integer)flagsArg;
                                                               scope.getClass();
                                                               if ((flags & 17) != 16) {
                                                                  render = true;
                                                               }

                                                               if (composer.shouldExecute(render, flags & 1)) {
                                                                  TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                               } else {
                                                                  composer.skipToGroupEnd();
                                                               }

                                                               return unit;
                                                            }
                                                         } else {
                                                            // Kind 17: the same body as the final fallback, so
                                                            // out-of-range kinds render exactly like kind 17.
                                                            TextModifierDefaults defaults = (TextModifierDefaults)receiver;
                                                            Composer composer = (Composer)composerArg;
                                                            int flags = (Integer)flagsArg;
                                                            defaults.getClass();
                                                            if ((flags & 17) != 16) {
                                                               render = true;
                                                            }

                                                            if (composer.shouldExecute(render, flags & 1)) {
                                                               long color = ColorValue.of(composer, ColorsLocal.key).secondary;
                                                               TextStyle style = ((EditorColors)composer.consume(TypographyLocal.key)).labelStyle;
                                                               Modifier modifier = MailScreensKt.paddingAll(modifierRoot, 12.0F);
                                                               TextComposable.text(
                                                                  label, modifier, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064
                                                               );
                                                            } else {
                                                               composer.skipToGroupEnd();
                                                            }

                                                            return unit;
                                                         }
                                                      } else {
                                                         // Kind 16: the receiver is a Modifier laid on the
                                                         // label, unlike the scope receivers of other kinds,
                                                         // which are only null-checked.
                                                         Modifier modifier = (Modifier)receiver;
                                                         Composer composer = (Composer)composerArg;
                                                         int flags = (Integer)flagsArg;
                                                         modifier.getClass();
                                                         // If neither bit 2 nor bit 4 is set, the body fills
                                                         // them in itself. Flags 0 with a changed modifier
                                                         // becomes 4, and with an unchanged one becomes 2.
                                                         if ((flags & 6) == 0) {
                                                            if (composer.changed(modifier)) {
                                                               paramState = 4;
                                                            }

                                                            flags |= paramState;
                                                         }

                                                         // Mask 19 also covers bit 2. Flags 18 (bit 2 and bit
                                                         // 16) leaves renderDetail false. Flags 20 (bit 4 and
                                                         // bit 16) gives 20 & 19 = 16, which sets it.
                                                         if ((flags & 19) != 18) {
                                                            renderDetail = true;
                                                         }

                                                         if (composer.shouldExecute(renderDetail, flags & 1)) {
                                                            // The shift moves bits 2, 4 and 8 of flags to 16, 32
                                                            // and 64, and the mask drops everything else. Flags
                                                            // 20 gives 160 & 112 = 32; flags 18 gives 144 & 112
                                                            // = 16.
                                                            ArrayUtils.secondaryLabel(label, modifier, composer, flags << 3 & 112);
                                                         } else {
                                                            composer.skipToGroupEnd();
                                                         }

                                                         return unit;
                                                      }
                                                   } else {
                                                      // Kind 15: the same flag handling as kind 16, but
                                                      // the label is drawn through primaryLabel.
                                                      Modifier modifier = (Modifier)receiver;
                                                      Composer composer = (Composer)composerArg;
                                                      int flags = (Integer)flagsArg;
                                                      modifier.getClass();
                                                      if ((flags & 6) == 0) {
                                                         if (composer.changed(modifier)) {
                                                            paramState = 4;
                                                         }

                                                         flags |= paramState;
                                                      }

                                                      if ((flags & 19) != 18) {
                                                         renderLabel = true;
                                                      }

                                                      if (composer.shouldExecute(renderLabel, flags & 1)) {
                                                         ArrayUtils.primaryLabel(label, modifier, composer, flags << 3 & 112);
                                                      } else {
                                                         composer.skipToGroupEnd();
                                                      }

                                                      return unit;
                                                   }
                                                } else {
                                                   // Kind 14: the label is not drawn directly. It is
                                                   // wrapped in a ComposableTextLambda of kind 8,
                                                   // registered under a fixed key with
                                                   // composableLambda, and passed to
                                                   // PostModifyFragment.Content. The receiver is only
                                                   // null-checked.
                                                   AnimatedVisibilityScope content = (AnimatedVisibilityScope)receiver;
                                                   Composer composer = (Composer)composerArg;
                                                   int flags = (Integer)flagsArg;
                                                   content.getClass();
                                                   if ((flags & 17) != 16) {
                                                      renderContent = true;
                                                   }

                                                   if (composer.shouldExecute(renderContent, flags & 1)) {
                                                      PostModifyFragment.Content(
                                                         null, CoroutineLauncher.composableLambda(732501311, new ComposableTextLambda(label, (byte)8), composer), composer, 48, 1
                                                      );
                                                   } else {
                                                      composer.skipToGroupEnd();
                                                   }

                                                   return unit;
                                                }
                                             } else {
                                                // Kind 13: label-only body.
                                                ColumnScope scope = (ColumnScope)receiver;
                                                Composer composer = (Composer)composerArg;
                                                int flags = (Integer)flagsArg;
                                                scope.getClass();
                                                if ((flags & 17) != 16) {
                                                   render = true;
                                                }

                                                if (composer.shouldExecute(render, flags & 1)) {
                                                   TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                                } else {
                                                   composer.skipToGroupEnd();
                                                }

                                                return unit;
                                             }
                                          } else {
                                             // Kind 12: label-only body.
                                             ColumnScope scope = (ColumnScope)receiver;
                                             Composer composer = (Composer)composerArg;
                                             int flags = (Integer)flagsArg;
                                             scope.getClass();
                                             if ((flags & 17) != 16) {
                                                render = true;
                                             }

                                             if (composer.shouldExecute(render, flags & 1)) {
                                                TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                             } else {
                                                composer.skipToGroupEnd();
                                             }

                                             return unit;
                                          }
                                       } else {
                                          // Kind 11: the label is the single format argument of a
                                          // string resource, and the formatted result is displayed
                                          // instead of the raw label.
                                          ColumnScope scope = (ColumnScope)receiver;
                                          Composer composer = (Composer)composerArg;
                                          int flags = (Integer)flagsArg;
                                          scope.getClass();
                                          if ((flags & 17) != 16) {
                                             render = true;
                                          }

                                          if (composer.shouldExecute(render, flags & 1)) {
                                             String formatted = NetworkUtils.formatString(2131821708, new Object[]{label}, composer);
                                             TextComposable.text(formatted, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                          } else {
                                             composer.skipToGroupEnd();
                                          }

                                          return unit;
                                       }
                                    } else {
                                       // Kind 10: the label in the title style read from
                                       // TypographyLocal, with default color.
                                       ColumnScope scope = (ColumnScope)receiver;
                                       Composer composer = (Composer)composerArg;
                                       int flags = (Integer)flagsArg;
                                       scope.getClass();
                                       if ((flags & 17) != 16) {
                                          render = true;
                                       }

                                       if (composer.shouldExecute(render, flags & 1)) {
                                          TextStyle style = ((EditorColors)composer.consume(TypographyLocal.key)).titleStyle;
                                          TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070);
                                       } else {
                                          composer.skipToGroupEnd();
                                       }

                                       return unit;
                                    }
                                 } else {
                                    // Kind 9: label-only body.
                                    ColumnScope scope = (ColumnScope)receiver;
                                    Composer composer = (Composer)composerArg;
                                    int flags = (Integer)flagsArg;
                                    scope.getClass();
                                    if ((flags & 17) != 16) {
                                       render = true;
                                    }

                                    if (composer.shouldExecute(render, flags & 1)) {
                                       TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                    } else {
                                       composer.skipToGroupEnd();
                                    }

                                    return unit;
                                 }
                              } else {
                                 // Kind 8: label-only body.
                                 ColumnScope scope = (ColumnScope)receiver;
                                 Composer composer = (Composer)composerArg;
                                 int flags = (Integer)flagsArg;
                                 scope.getClass();
                                 if ((flags & 17) != 16) {
                                    render = true;
                                 }

                                 if (composer.shouldExecute(render, flags & 1)) {
                                    TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                                 } else {
                                    composer.skipToGroupEnd();
                                 }

                                 return unit;
                              }
                           } else {
                              // Kind 7: label-only body.
                              ColumnScope scope = (ColumnScope)receiver;
                              Composer composer = (Composer)composerArg;
                              int flags = (Integer)flagsArg;
                              scope.getClass();
                              if ((flags & 17) != 16) {
                                 render = true;
                              }

                              if (composer.shouldExecute(render, flags & 1)) {
                                 TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                              } else {
                                 composer.skipToGroupEnd();
                              }

                              return unit;
                           }
                        } else {
                           // Kind 6: the label in the body style read from TypographyLocal. The
                           // call has the same shape as kind 10 but reads a different style field.
                           ColumnScope scope = (ColumnScope)receiver;
                           Composer composer = (Composer)composerArg;
                           int flags = (Integer)flagsArg;
                           scope.getClass();
                           if ((flags & 17) != 16) {
                              render = true;
                           }

                           if (composer.shouldExecute(render, flags & 1)) {
                              TextStyle style = ((EditorColors)composer.consume(TypographyLocal.key)).bodyStyle;
                              TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070);
                           } else {
                              composer.skipToGroupEnd();
                           }

                           return unit;
                        }
                     } else {
                        // Kind 5: label-only body.
                        ColumnScope scope = (ColumnScope)receiver;
                        Composer composer = (Composer)composerArg;
                        int flags = (Integer)flagsArg;
                        scope.getClass();
                        if ((flags & 17) != 16) {
                           render = true;
                        }

                        if (composer.shouldExecute(render, flags & 1)) {
                           TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                        } else {
                           composer.skipToGroupEnd();
                        }

                        return unit;
                     }
                  } else {
                     // Kind 4: label-only body.
                     ColumnScope scope = (ColumnScope)receiver;
                     Composer composer = (Composer)composerArg;
                     int flags = (Integer)flagsArg;
                     scope.getClass();
                     if ((flags & 17) != 16) {
                        render = true;
                     }

                     if (composer.shouldExecute(render, flags & 1)) {
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                     } else {
                        composer.skipToGroupEnd();
                     }

                     return unit;
                  }
               } else {
                  // Kind 3: the label itself never appears. It only decides which of two string
                  // resources is shown, and each lookup uses its own pair of integers.
                  ColumnScope scope = (ColumnScope)receiver;
                  Composer composer = (Composer)composerArg;
                  int flags = (Integer)flagsArg;
                  scope.getClass();
                  if ((flags & 17) != 16) {
                     render = true;
                  }

                  if (composer.shouldExecute(render, flags & 1)) {
                     String message;
                     if (StringUtils.isBlank(label)) {
                        message = CodeHelpers.textWithModifier(composer, -199680245, 2131820919, composer, false);
                     } else {
                        message = CodeHelpers.textWithModifier(composer, -199678926, 2131820918, composer, false);
                     }

                     TextComposable.text(message, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                  } else {
                     composer.skipToGroupEnd();
                  }

                  return unit;
               }
            } else {
               // Kind 2: the label is formatted into a string resource and drawn in the primary
               // color. Passing the color changes the last trailing integer to 262138.
               ColumnScope scope = (ColumnScope)receiver;
               Composer composer = (Composer)composerArg;
               int flags = (Integer)flagsArg;
               scope.getClass();
               if ((flags & 17) != 16) {
                  render = true;
               }

               if (composer.shouldExecute(render, flags & 1)) {
                  TextComposable.text(NetworkUtils.formatString(2131820941, new Object[]{label}, composer), null, ColorValue.of(composer, ColorsLocal.key).primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
               } else {
                  composer.skipToGroupEnd();
               }

               return unit;
            }
         } else {
            // Kind 1: the label, or a default resource string when the label is null, followed by
            // a filled drop-down arrow icon.
            ColumnScope scope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int flags = (Integer)flagsArg;
            scope.getClass();
            if ((flags & 17) != 16) {
               render = true;
            }

            if (composer.shouldExecute(render, flags & 1)) {
               // Without a label the default string resource is shown
               if (label == null) {
                  // Only the local is replaced and the field stays null, so every call with a null
                  // label looks up the resource again.
                  label = CodeHelpers.textWithModifier(composer, 1962447306, 2131820957, composer, false);
               } else {
                  // The non-null path opens and closes an empty replace group under a fixed key.
                  // Keep this pair together with the branch when editing it.
                  composer.startReplaceGroup(1962446934);
                  composer.endReplaceGroup();
               }

               TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
               // The icon is drawn right after the text, whether or not the label was null.
               DividerComponent.drawTextLabel(MailScreensKt.getFilledArrowDropDown(), null, null, 0L, composer, 48, 12);
            } else {
               composer.skipToGroupEnd();
            }

            return unit;
         }
      } else {
         // Kind 0: label-only body.
         ColumnScope scope = (ColumnScope)receiver;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)flagsArg;
         scope.getClass();
         if ((flags & 17) != 16) {
            render = true;
         }

         if (composer.shouldExecute(render, flags & 1)) {
            TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
   }
}
