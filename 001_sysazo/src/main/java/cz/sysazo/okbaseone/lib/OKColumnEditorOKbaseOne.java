/*
 * Factory methods that build OKColumnEditor instances for table columns, each wrapping a text
 * field of a specific kind. Every factory defines a local subclass whose setZmeneny, once the
 * field reports a change, passes the notice through OKFce.posliZmeneny to the field's grandparent
 * container, so the enclosing form learns of edits made inside the table. The anonymous
 * OKColumnEditor converts between cell value and field. getHotnota returns the field's raw text,
 * while setHodnota turns the model value into displayed text, with null shown as empty.
 */
package cz.sysazo.okbaseone.lib;

import cz.sysazo.lib.gui.OKFce;
import cz.sysazo.lib.gui.child.OKTextField;
import cz.sysazo.lib.gui.table.OKColumnEditor;

import java.awt.Component;
import java.util.Date;

import javax.swing.SwingConstants;

public class OKColumnEditorOKbaseOne extends OKColumnEditor {
    public static OKColumnEditor getOKColumnTextFieldEditor(int pocetZnaku) {
        // vnitrni trida prepisujici setZmeneny, aby se zmena oznamila predkum
        class OKColumnTextFieldEditor extends OKTextField {
            /**
             * The superclass runs first so that bJeZmeneny already holds the new state when it is
             * tested; the field must sit two container levels deep when it is marked changed,
             * because getParent() is dereferenced twice.
             */
            public void setZmeneny(boolean newZmeneny) {
                super.setZmeneny(newZmeneny);
                if(bJeZmeneny) {
                    OKFce.posliZmeneny(this.getParent().getParent());
                }
            }
        }
        OKColumnTextFieldEditor editor = new OKColumnTextFieldEditor();
        editor.setPocetZnaku(pocetZnaku); // editor musi mit nastavenu delku
        return new OKColumnEditor(editor) {
            // Returns the text exactly as typed; no parsing to the column's type happens here.
            public Object getHotnota(Component comp) { // musi byt Object
                return ((OKTextField) comp).getText();
            }

            // Expects a String; any other non-null type fails the cast, and null is handed to
            // setText as is.
            public void setHodnota(int row, Object value, Component comp) {
                ((OKTextField) comp).setText((String) value);
            }
        };
    }


    public static OKColumnEditor getOKColumnTextFieldEditorJenCisla() {
        class OKColumnTextFieldEditor extends OKTextField {

            public void setZmeneny(boolean newZmeneny) {
                super.setZmeneny(newZmeneny);
                if(bJeZmeneny) {
                    OKFce.posliZmeneny(this.getParent().getParent());
                }
            }
        }
        OKColumnTextFieldEditor editor = new OKColumnTextFieldEditor();
        editor.setPsat(3);
        editor.setHorizontalAlignment(SwingConstants.RIGHT); // defaultne bude rovnat na pravo
        return new OKColumnEditor(editor) {
            public Object getHotnota(Component comp) {
                return ((OKTextField) comp).getText();
            }

            // Any type is accepted through toString, so an Integer 42 is shown as 42.
            public void setHodnota(int row, Object value, Component comp) {
                if (value != null) {
                    ((OKTextField) comp).setText(value.toString());
                } else {
                    ((OKTextField) comp).setText("");
                }
            }
        };
    }


    public static OKColumnEditor getOKColumnTextFieldEditorDesetinneCislo() {
        class OKColumnTextFieldEditor extends OKTextFieldDesetinneCislo {

            public void setZmeneny(boolean newZmeneny) {
                super.setZmeneny(newZmeneny);
                if(bJeZmeneny) {
                    OKFce.posliZmeneny(this.getParent().getParent());
                }
            }
        }
        // No alignment or length is set here, so the field keeps the defaults of
        // OKTextFieldDesetinneCislo.
        OKColumnTextFieldEditor editor = new OKColumnTextFieldEditor();
        return new OKColumnEditor(editor) {
            public Object getHotnota(Component comp) {
                return ((OKTextFieldDesetinneCislo) comp).getText();
            }

            // Zero is shown as an empty field for both Double and Float. Non-zero values go
            // through the typed setText overloads of OKTextFieldDesetinneCislo, and any other type
            // falls back to toString.
            public void setHodnota(int row, Object value, Component comp) {
                if (value != null) {
                    if (value instanceof Double) {
                        if (((Double) value).doubleValue() == 0.0) {
                            ((OKTextField) comp).setText("");
                        } else {
                            ((OKTextFieldDesetinneCislo) comp).setText((Double) value);
                        }
                    } else if (value instanceof Float) {
                        // After widening, 0.0f equals 0.0, so a Float zero also blanks the field;
                        // -0.0 does too, because it compares equal to 0.0.
                        if (((Float) value).floatValue() == 0.0) {
                            ((OKTextField) comp).setText("");
                        } else {
                            ((OKTextFieldDesetinneCislo) comp).setText((Float) value);
                        }
                    } else {
                        ((OKTextField) comp).setText(value.toString());
                    }
                } else {
                    ((OKTextField) comp).setText("");
                }
            }
        };
    }

    public static OKColumnEditor getOKColumnTextFieldEditorMena() {
        class OKColumnTextFieldEditor extends OKTextFieldMena {

            public void setZmeneny(boolean newZmeneny) {
                super.setZmeneny(newZmeneny);
                if(bJeZmeneny) {
                    OKFce.posliZmeneny(this.getParent().getParent());
                }
            }
        }
        OKColumnTextFieldEditor editor = new OKColumnTextFieldEditor();
        editor.setHorizontalAlignment(SwingConstants.RIGHT); // defaultne bude rovnat na pravo
        return new OKColumnEditor(editor) {
            public Object getHotnota(Component comp) {
                return ((OKTextField) comp).getText();
            }

            // Same conversion as the decimal editor; for non-zero Double and Float values the
            // component is cast to OKTextFieldDesetinneCislo.
            public void setHodnota(int row, Object value, Component comp) {
                if (value != null) {
                    if (value instanceof Double) {
                        if (((Double) value).doubleValue() == 0.0) {
                            ((OKTextField) comp).setText("");
                        } else {
                            ((OKTextFieldDesetinneCislo) comp).setText((Double) value);
                        }
                    } else if (value instanceof Float) {
                        if (((Float) value).floatValue() == 0.0) {
                            ((OKTextField) comp).setText("");
                        } else {
                            ((OKTextFieldDesetinneCislo) comp).setText((Float) value);
                        }
                    } else {
                        ((OKTextField) comp).setText(value.toString());
                    }
                } else {
                    ((OKTextField) comp).setText("");
                }
            }
        };
    }



    public static OKColumnEditor getEditorJenCteni() {
        class OKColumnTextFieldEditor extends OKTextField {
            public void setZmeneny(boolean newZmeneny) {
                super.setZmeneny(newZmeneny);
                if(bJeZmeneny) {
                    OKFce.posliZmeneny(this.getParent().getParent());
                }
            }
        }
        // The field is created inline with no extra setup such as alignment or length, and any
        // value is shown through toString.
        return new OKColumnEditor(new OKColumnTextFieldEditor()) {
            public Object getHotnota(Component comp) {
                return ((OKTextField) comp).getText();
            }

            public void setHodnota(int row, Object value, Component comp) {
                if (value != null) {
                    ((OKTextField) comp).setText(value.toString());
                } else {
                    ((OKTextField) comp).setText("");
                }
            }
        };
    }


    public static OKColumnEditor getDatumEditor() {
        class OKColumnTextFieldEditor extends OKTextFieldDatum {
            public void setZmeneny(boolean newZmeneny) {
                super.setZmeneny(newZmeneny);
                if(bJeZmeneny) {
                    OKFce.posliZmeneny(this.getParent().getParent());
                }
            }
        }

        OKColumnTextFieldEditor editor = new OKColumnTextFieldEditor();
        return new OKColumnEditor(editor) {
            public Object getHotnota(Component comp) { // musi byt Object
                return ((OKTextField) comp).getText();
            }

            // A Date goes to setDatum so the date field formats it; other objects are shown with
            // toString, and null clears the field.
            public void setHodnota(int row, Object value, Component comp) {
                if (value != null) {
                    if (value instanceof Date) {
                        ((OKTextFieldDatum) comp).setDatum((Date) value);
                    } else {
                        ((OKTextField) comp).setText(value.toString());
                    }
                } else {
                    ((OKTextField) comp).setText("");
                }
            }
        };
    }
}
