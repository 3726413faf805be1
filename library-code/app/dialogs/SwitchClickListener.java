// Library code that src/main/java/app/dialogs/SwitchClickListener.java carried in the first commit (inlined, or merged in by R8), moved
// here verbatim when the class was pointed at the library's public API or its dead branches
// were dropped. The real library brings this code; this file is not compiled.

// lines 22-36
import app.profile.ProfilePresenter;

import C0.S_2;

import J0.E_2;

import L1.l_2;
import L1.n_2;
import L1.o_2;
import L1.t_2;

import V1.y_2;

import W0.j;
import W0.k_2;

// lines 99-204

            case 5:
                /**
                 * Passing the negation of H0 to k makes each click flip that flag, so two clicks
                 * in a row return it to its first value.
                 */
                t_2 controlView5 = (t_2) this.target;
                controlView5.k(!controlView5.H0);
                return;

            case 6:
                /**
                 * Cases 6 and 8 reach the same t_2 through the h_2 target's g field, and both
                 * return without change when G0 is null or O0(29) reports false.
                 */
                t_2 controlView6 = ((L1.h_2) this.target).g;
                S_2 player6 = controlView6.G0;
                if (player6 == null || !((C0.f_2) player6).O0(29)) {
                    return;
                }
                k_2 currentParameters6 = ((E_2) controlView6.G0).r1();
                S_2 exoPlayer6 = controlView6.G0;

                /**
                 * The builder starts from the parameters r1 returns, so only what a(1) and d(1)
                 * set differs in the k_2 handed to C1.
                 */
                j builder6 = new j(currentParameters6);
                builder6.a(1);
                builder6.d(1);
                k_2 overrideParameters = new k_2(builder6);

                ((E_2) exoPlayer6).C1(overrideParameters);
                o_2 settingsAdapter = controlView6.f;

                /**
                 * Index 1 of the adapter's f array is overwritten with this resource string, so
                 * that array must hold at least two entries or an ArrayIndexOutOfBoundsException
                 * ends the click before H is dismissed.
                 */
                String auto = controlView6.getResources().getString(2131951808);
                String[] strArr = (String[]) settingsAdapter.f;

                strArr[1] = auto;
                controlView6.H.dismiss();
                return;

            case 7:
                n_2 item = (n_2) this.target;
                t_2 dialog8 = item.x;
                y_2 adapter = item.s;
                /**
                 * The position stays -1 unless s is set, r is attached with an adapter, J finds
                 * the item, and s is that same adapter; a holder bound to a different adapter
                 * therefore falls through to the dismiss branch.
                 */
                int selectedPosition = -1;
                if (adapter != null) {
                    RecyclerView recyclerView = item.r;
                    if (recyclerView != null) {
                        y_2 item8 = recyclerView.getAdapter();
                        if (item8 != null) {
                            int itemPosition = item.r.J(item);
                            if (itemPosition != -1 && item.s == item8) {
                                selectedPosition = itemPosition;
                            }
                        }
                    }
                }
                View view2 = dialog8.W;
                /**
                 * For example, J returning 1 with a matching adapter calls d with F and W; J
                 * returning -1, or any position other than 0 or 1, only dismisses H.
                 */
                if (selectedPosition == 0) {
                    l_2 aLautoSelectionListener8 = dialog8.D;
                    dialog8.d(aLautoSelectionListener8, view2);
                } else if (selectedPosition == 1) {
                    L1.h_2 manualSelectionListener8 = dialog8.F;
                    dialog8.d(manualSelectionListener8, view2);
                } else {
                    dialog8.H.dismiss();
                }
                return;

            case 8:
                t_2 controlView8 = ((L1.h_2) this.target).g;
                S_2 player8 = controlView8.G0;
                if (player8 == null || !((C0.f_2) player8).O0(29)) {
                    return;
                }
                k_2 currentParameters8 = ((E_2) controlView8.G0).r1();
                S_2 exoPlayer8 = controlView8.G0;

                /**
                 * Like case 6, this starts from r1's parameters, then applies a(3), sets r to -3,
                 * passes an empty array to c and clears q before building the k_2 for C1.
                 */
                j builder8 = new j(currentParameters8);
                builder8.a(3);
                builder8.r = -3;
                builder8.c(new String[0]);
                builder8.q = false;
                k_2 overrideParameters2 = new k_2(builder8);

                ((E_2) exoPlayer8).C1(overrideParameters2);
                controlView8.H.dismiss();
                return;

            case 9:
                L1.y_2 item10 = (L1.y_2) this.target;
                /**
                 * g runs for every click on this target; views other than replay and fast_forward
                 * get only that call and start neither r nor q.
                 */
                item10.g();
                if (view.getId() == R.id.replay) {
                    item10.q.start();
                    return;
                } else {
                    if (view.getId() == R.id.fast_forward) {
                        item10.r.start();
                        return;
                    }
                    return;
                }

// lines 289-339
            case 14:
                com.google.android.material.datepicker.k_2 datePicker = (com.google.android.material.datepicker.k_2) this.target;
                datePicker.U();
                throw null;

            case 15:
                // Clear Button: Clears text
                m5.d_2 clearTextDelegate = (m5.d_2) this.target;
                EditText editText = clearTextDelegate.i;
                /**
                 * A null EditText skips both the clear and the q call.
                 */
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;

            case 16:
                m5.j endIconDelegate = (m5.j) this.target;
                endIconDelegate.u();
                return;

            default:
                // Eye Button: Toggle Password
                m5.t_2 passwordDelegate = (m5.t_2) this.target;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The cursor end is read before the transformation method changes so it can be
                    // put back afterwards; getSelectionEnd gives -1 when there is no selection,
                    // and that case skips setSelection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    // Any transformation other than PasswordTransformationMethod, null included,
                    // takes the else branch, so an unset field is switched to the masked state.
                    if (textView2 != null && textView2.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        // It's hidden (Password), show it.
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        // It's visible (null), hide it.
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    // q follows either toggle, but only when f is non-null.
                    passwordDelegate.q();
                    return;
                }
                return;
