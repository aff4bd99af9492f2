/*
 * Builds a fixed navigation menu as a JTree inside this scroll pane, where every node holds a
 * PolozkaStromNabidka whose ActionListener sends an ObjectAkce with a numeric code to the
 * application instance through aplikace.akce. jbInit does all the setup in one pass: it builds the
 * node hierarchy, then creates the tree, the renderer, single selection, the mouse listener, an
 * expansion listener, key bindings, three initially expanded branches and the root selection. The
 * expanduje flag is shared between the expansion listener and jTreeNabidkaKliknuto, so a click
 * that only opens or closes a branch does not also run that item's action. StromRenderer sets
 * font, colour, row height and icon from each item's id. rozbalit and sbalit expand or collapse
 * whatever row is selected.
 */
package cz.sysazo.okbaseone;

import cz.sysazo.okbaseone.data.ObjectAkce;
import cz.sysazo.okbaseone.lib.TreeUIOKbaseOne;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.apache.log4j.Logger;

/**
 * The scroll pane is the component other code places in a layout; the tree itself is its viewport
 * view and is reachable through getStrom.
 */
public class StromNabidka extends JScrollPane implements Konstanty {

  //=== Proměnné

  /** logger */
  private Logger logger = Logger.getLogger( "cz.sysazo.okbaseone.StromNabidka" );
  /** Vrcholový uzel stromu */
  private DefaultMutableTreeNode vrchol;
  /** Samotný strom (komponenta stromu) */
  private JTree jTreeNabidka = new JTree();
  /** Instance aplikace */
  private AplikaceGUIOKbaseOne aplikace;
  /** Pomocná proměnná, indikující to, zda je prvek ve stromu roztažen */
  private boolean expanduje = false;
  /** Položka bankovního účtu v levém panelu */
  private PolozkaStromNabidka bUcetUJ;


  //=== Konstruktor

  /** Konstruktor */
  public StromNabidka() {
    // The whole menu is built while the constructor runs, so a finished StromNabidka already holds
    // its complete tree, renderer and bindings.
    jbInit();
  }

  /** Inicializace komponenty */
  private void jbInit() {
    // Each listener created below reads this field only when it fires, not when it is created, so
    // a click dispatches to whatever instance the field holds at that moment.
    aplikace = AplikaceGUIOKbaseOne.getInstanceAplikace();

    // The root item has a null label, id 0 and a null tooltip. The renderer treats id 0 as a
    // top-level font case (14 pt, because 0 is not above 9), black text, and no extra row height
    // (getPreferredSize adds height only for ids 1 to 9).
    PolozkaStromNabidka koren = new PolozkaStromNabidka( null, 0, null, Ikony.I_OK_LOGO_2_MALE );
    koren.setActionListener(
       new ActionListener() {
          public void actionPerformed( ActionEvent e ) {
              // Clicking the root label dispatches code 1005, which no other item in this menu
              // uses.
              aplikace.akce( new ObjectAkce( 1005 ) );
            }
        }
    );
    // Top-level branches are attached to vrchol in the order doklady, ucetniDenik, tisky,
    // nastaveni, sprava, and that order is the order they appear on screen.
    vrchol = new DefaultMutableTreeNode( koren );

    //Doklady
    PolozkaStromNabidka dokladyPrimo = new PolozkaStromNabidka("Doklady", 1, "\u00dadr\u017eba \u00fa\u010detn\u00edch doklad\u016f", Ikony.I_M_DOKLADY );
    // A branch head is an actionable item as well as a folder: a plain click on its label fires
    // code 905, while a click that toggles its expansion is suppressed by the expanduje check.
    dokladyPrimo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 905 ) ); }
       }
    );
    // The node is created before its children so they can be added to it, but it is attached to
    // vrchol only after all of them, near the end of this section.
    DefaultMutableTreeNode doklady = new DefaultMutableTreeNode( dokladyPrimo );
    // Items with id 10 get the 12 pt font (id above 9) and the colour the renderer reserves for id
    // 10, which sets them apart from the id 100 items nested below.
    PolozkaStromNabidka faktura = new PolozkaStromNabidka("Faktura", 10, "Po\u0159\u00edzen\u00ed, za\u00fa\u010dtov\u00e1n\u00ed a \u00fadr\u017eba p\u0159ijat\u00fdch a vydan\u00fdch faktur");
    faktura.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 90 ) ); }
       }
    );
    // Children display in the order they are added, so moving an add call reorders the menu.
    doklady.add( new DefaultMutableTreeNode( faktura ) );
    PolozkaStromNabidka pokladniDoklad = new PolozkaStromNabidka("Pokladn\u00ed doklad", 10, "Po\u0159\u00edzen\u00ed, za\u00fa\u010dtov\u00e1n\u00ed a \u00fadr\u017eba pokladn\u00edch doklad\u016f");
    pokladniDoklad.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 230 ) ); }
       }
    );
    doklady.add( new DefaultMutableTreeNode( pokladniDoklad ) );

    // Statement entries get their own dispatch code, 310, distinct from every other item in this
    // branch.
    PolozkaStromNabidka bVypis = new PolozkaStromNabidka("Bankovn\u00ed v\u00fdpis", 10, "Po\u0159\u00edzen\u00ed, za\u00fa\u010dtov\u00e1n\u00ed a \u00fadr\u017eba bankovn\u00edch v\u00fdpis\u016f");
    bVypis.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 310 ) );  }
       }
    );
    doklady.add( new DefaultMutableTreeNode( bVypis ) );

    // This item has id 10 like its siblings, but its children use id 100, which has no colour case
    // in the renderer and so falls back to black text at 12 pt.
    PolozkaStromNabidka iDoklady = new PolozkaStromNabidka("Intern\u00ed a ostatn\u00ed doklady", 10, "Po\u0159\u00edzen\u00ed, za\u00fa\u010dtov\u00e1n\u00ed a \u00fadr\u017eba intern\u00edch doklad\u016f");
    iDoklady.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 400 ) ); }
       }
    );
    // interDoklady is a third-level container. It is attached to doklady only after its nine
    // children have been added, and that single add fixes its position among its siblings.
    DefaultMutableTreeNode interDoklady = new DefaultMutableTreeNode( iDoklady );
    // The demo variable is reused for many items. Each anonymous listener captures only the
    // aplikace field, never demo, so reassigning demo later does not change what earlier items
    // dispatch.
    PolozkaStromNabidka demo = new PolozkaStromNabidka("Opakovan\u00e9 smlouvy", 100, "Po\u0159\u00edzen\u00ed, za\u00fa\u010dtov\u00e1n\u00ed a \u00fadr\u017eba spl\u00e1tkov\u00fdch kalend\u00e1\u0159\u016f a opakovan\u00fdch smluv");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    interDoklady.add( new DefaultMutableTreeNode( demo ) );
    // This item dispatches the same code 1007 as the previous one. Many items here share 1007, so
    // the receiving code cannot tell them apart from the ObjectAkce code alone.
    demo = new PolozkaStromNabidka("Zbo\u017e\u00ed z EU - odvod DPH", 100, "Po\u0159\u00edzen\u00ed, za\u00fa\u010dtov\u00e1n\u00ed a \u00fadr\u017eba odvodu DPH p\u0159i po\u0159\u00edzen\u00ed zbo\u017e\u00ed z EU");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    interDoklady.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Za\u00fa\u010dtov\u00e1n\u00ed mezd", 100, "Za\u00fa\u010dtov\u00e1n\u00ed hrub\u00fdch mezd, sr\u00e1\u017eek a odvod\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    interDoklady.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Majetek", 100, "Karty majetku, za\u00fa\u010dtov\u00e1n\u00ed po\u0159\u00edzen\u00ed, odpis\u016f a vy\u0159azen\u00ed majetku");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    interDoklady.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Sklad", 100, "Za\u00fa\u010dtov\u00e1n\u00ed sklad\u016f metodou \"B\"");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    interDoklady.add( new DefaultMutableTreeNode( demo ) );

    // This item is not 1007: it dispatches 360, so it is kept in its own named variable rather
    // than demo.
    PolozkaStromNabidka grant = new PolozkaStromNabidka("P\u0159\u00edjem dotace, grantu, daru", 100, "Evidence a za\u00fa\u010dtov\u00e1n\u00ed dotac\u00ed, grant\u016f a dar\u016f");
    grant.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 360 ) ); }
       }
    );
    interDoklady.add( new DefaultMutableTreeNode( grant ) );
    // Code 340 is specific to this item.
    PolozkaStromNabidka clenskeP = new PolozkaStromNabidka("\u010clensk\u00e9 p\u0159\u00edsp\u011bvky", 100, "Evidence a za\u00fa\u010dtov\u00e1n\u00ed \u010dlensk\u00fdch p\u0159\u00edsp\u011bvk\u016f");
    clenskeP.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 340 ) ); }
         }
    );
    interDoklady.add( new DefaultMutableTreeNode( clenskeP ) );

    demo = new PolozkaStromNabidka("P\u016fj\u010dky", 100, "Evidence a za\u00fa\u010dtov\u00e1n\u00ed p\u0159ijat\u00fdch a poskytnut\u00fdch p\u016fj\u010dek a \u00farok\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    interDoklady.add( new DefaultMutableTreeNode( demo ) );
    // interDoklady becomes the fourth child of doklady, after faktura, pokladniDoklad and bVypis
    // and before platebniPrikaz.
    doklady.add( interDoklady );

    // Code 420 is also dispatched by tPlatebniPrikaz under the tOstatni branch, so both rows
    // trigger the same action.
    PolozkaStromNabidka platebniPrikaz = new PolozkaStromNabidka("Platebn\u00ed p\u0159\u00edkaz", 10, "Sestaven\u00ed a tisk p\u0159\u00edkazu k \u00fahrad\u011b");
    platebniPrikaz.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 420 ) ); }
         }
    );
    doklady.add( new DefaultMutableTreeNode( platebniPrikaz ) );

    demo = new PolozkaStromNabidka("P\u00e1rov\u00e1n\u00ed", 10, "P\u00e1rov\u00e1n\u00ed plateb s p\u0159edpisy (saldokonto)");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    doklady.add( new DefaultMutableTreeNode( demo ) );


    // Code 290 is dispatched only from this row.
    PolozkaStromNabidka blokaceAudit = new PolozkaStromNabidka( "Blokace / audit", 10, "Ov\u011b\u0159en\u00ed a uzam\u010den\u00ed \u00fa\u010detn\u00edch z\u00e1znam\u016f" );
    blokaceAudit.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 290 ) ); }
       }
    );
    doklady.add( new DefaultMutableTreeNode( blokaceAudit ) );
    // The document branch is the first child of the root and is one of three branches expanded at
    // startup.
    vrchol.add( doklady );

    //Účetní deník
    PolozkaStromNabidka denik = new PolozkaStromNabidka("\u00da\u010detn\u00ed den\u00edk", 2, "\u00dadr\u017eba \u00fa\u010detn\u00edho den\u00edku", Ikony.I_M_DENIK );
    // The branch head and its first child, primyVstup, both dispatch 270, so clicking either one
    // produces the same action.
    denik.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 270 ) ); }
         }
    );
    DefaultMutableTreeNode ucetniDenik = new DefaultMutableTreeNode( denik );
    PolozkaStromNabidka primyVstup = new PolozkaStromNabidka("P\u0159\u00edm\u00fd vstup", 20, "Po\u0159\u00edzen\u00ed, opravy a ru\u0161en\u00ed z\u00e1pis\u016f v \u00fa\u010detn\u00edm den\u00edku");
    primyVstup.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 270 ) ); }
       }
    );
    ucetniDenik.add( new DefaultMutableTreeNode( primyVstup ) );
    // zaverka dispatches 520, the only other action in this branch.
    PolozkaStromNabidka zaverka = new PolozkaStromNabidka("Z\u00e1v\u011brka", 20, "Sestaven\u00ed \u00fa\u010detn\u00ed z\u00e1v\u011brky a p\u0159echod do nov\u00e9ho obdob\u00ed");
    zaverka.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 520 ) ); }
       }
    );
    ucetniDenik.add( new DefaultMutableTreeNode( zaverka ) );
    // ucetniDenik has to be attached here, before tisky, to keep the on-screen order of the
    // top-level branches.
    vrchol.add( ucetniDenik );

    //Tisky
    PolozkaStromNabidka tiskyP = new PolozkaStromNabidka("Tisky", 3, "V\u00fdstupn\u00ed sestavy, n\u00e1hledy a exporty", Ikony.I_M_TISK);
    // Code 3000 is shared by this branch head, all seven of its subcategory heads, and the
    // nastaveniP and spravaP heads.
    tiskyP.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
         }
    );
    // The subcategory nodes are kept in locals (tDoklady, tSestavy and so on) so their leaves can
    // be added further down, after all seven heads have been attached to tisky. This works only
    // because the JTree is created from vrchol after all building is finished. Adding nodes to an
    // existing tree this way would not notify its model.
    DefaultMutableTreeNode tisky = new DefaultMutableTreeNode(tiskyP);
    PolozkaStromNabidka dokladyP = new PolozkaStromNabidka("Doklady", 30, "Tisk jednotliv\u00fdch doklad\u016f");
    dokladyP.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
       }
    );
    DefaultMutableTreeNode tDoklady = new DefaultMutableTreeNode( dokladyP );
    // The order of the tisky.add calls gives the order of the seven subcategories: tDoklady,
    // tSestavy, tUcetniSestavy, tUcetniVykazy, tDanoveSestavy, tOstatni, tNastaveni.
    tisky.add( tDoklady );
    PolozkaStromNabidka sestavyP = new PolozkaStromNabidka("Sestavy doklad\u016f", 30, "Tisk sestav (seznam\u016f) doklad\u016f");
    sestavyP.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
       }
    );
    DefaultMutableTreeNode tSestavy = new DefaultMutableTreeNode( sestavyP );
    tisky.add( tSestavy );
    PolozkaStromNabidka uSestavyP = new PolozkaStromNabidka("\u00da\u010detn\u00ed sestavy", 30, "Tisk \u00fa\u010detn\u00edch sestav");
    uSestavyP.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
       }
    );
    DefaultMutableTreeNode tUcetniSestavy = new DefaultMutableTreeNode( uSestavyP );
    tisky.add( tUcetniSestavy );
    PolozkaStromNabidka vykazyP = new PolozkaStromNabidka("\u00da\u010detn\u00ed v\u00fdkazy", 30, "Tisk \u00fa\u010detn\u00edch v\u00fdkaz\u016f");
    vykazyP.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
       }
    );
    DefaultMutableTreeNode tUcetniVykazy = new DefaultMutableTreeNode( vykazyP );
    tisky.add( tUcetniVykazy );
    PolozkaStromNabidka dSestavyP = new PolozkaStromNabidka("Da\u0148ov\u00e9 sestavy", 30, "Tisk sestav pro da\u0148ov\u00e9 \u00fa\u010dely");
    dSestavyP.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
       }
    );
    DefaultMutableTreeNode tDanoveSestavy = new DefaultMutableTreeNode( dSestavyP );
    tisky.add( tDanoveSestavy );
    PolozkaStromNabidka ostatniP = new PolozkaStromNabidka("Ostatn\u00ed", 30, "Ostatn\u00ed tiskov\u00e9 sestavy");
    ostatniP.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
       }
    );
    DefaultMutableTreeNode tOstatni = new DefaultMutableTreeNode( ostatniP );
    tisky.add( tOstatni );
    PolozkaStromNabidka nastaveniPP = new PolozkaStromNabidka("Tisk nastaven\u00ed", 30, "Tisk parametr\u016f, u\u017eivatelsk\u00fdch nastaven\u00ed a p\u0159\u00edpravn\u00fdch dat");
    nastaveniPP.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
       }
    );
    DefaultMutableTreeNode tNastaveni = new DefaultMutableTreeNode( nastaveniPP );
    tisky.add( tNastaveni );
    //Tisky - Doklady
    PolozkaStromNabidka tFakturaDoklad = new PolozkaStromNabidka("Faktura", 300, "Tisk faktur");
    // id 300 has no colour case in the renderer, so all print leaves render black at 12 pt.
    tFakturaDoklad.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 440 ) ); }
         }
    );
    // The print leaves attach to tDoklady, which is already a child of tisky, and they show up
    // because the JTree is built only afterwards.
    tDoklady.add( new DefaultMutableTreeNode( tFakturaDoklad ) );
    PolozkaStromNabidka tPokladniDoklad = new PolozkaStromNabidka("Pokladn\u00ed doklad", 300, "Tisk pokladn\u00edho dokladu");
    tPokladniDoklad.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 460 ) ); }
         }
    );
    tDoklady.add( new DefaultMutableTreeNode( tPokladniDoklad ) );

    // This entry has no dedicated handler and falls back to the shared 1007 code.
    demo = new PolozkaStromNabidka("Odvod DPH", 300, "Tisk odvodu DPH (reverse charge)");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDoklady.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Intern\u00ed doklad", 300, "Tisk intern\u00edho dokladu");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDoklady.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Za\u00fa\u010dtov\u00e1n\u00ed mezd", 300, "Tisk dokladu o za\u00fa\u010dtov\u00e1n\u00ed mezd");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDoklady.add( new DefaultMutableTreeNode( demo ) );

      demo = new PolozkaStromNabidka("Za\u00fa\u010dtov\u00e1n\u00ed skladu", 300, "Tisk dokladu o za\u00fa\u010dtov\u00e1n\u00ed skladu");
      demo.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
         }
      );
    tDoklady.add( new DefaultMutableTreeNode( demo ) );

    //Tisky - Sestavy dokladů
    PolozkaStromNabidka tFaktury = new PolozkaStromNabidka("Faktury", 300, "P\u0159ehled faktur");
    // Code 480 is dispatched only from here.
    tFaktury.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 480 ) ); }
       }
    );
    tSestavy.add( new DefaultMutableTreeNode( tFaktury ) );
    
    // Codes in the 9000 range are used only by print leaves. Here 9013 is tied to this row.
    PolozkaStromNabidka tPokladniDenik = new PolozkaStromNabidka("Pokladn\u00ed den\u00edk", 300, "Pokladn\u00ed den\u00edk");
    tPokladniDenik.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 9013 ) ); }
       }
    );
    tSestavy.add( new DefaultMutableTreeNode( tPokladniDenik ) );

    demo = new PolozkaStromNabidka("Bankovn\u00ed v\u00fdpisy", 300, "P\u0159ehled bankovn\u00edch v\u00fdpis\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tSestavy.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Intern\u00ed doklady", 300, "P\u0159ehled intern\u00edch doklad\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tSestavy.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("\u010clensk\u00e9 p\u0159\u00edsp\u011bvky", 300, "P\u0159ehled \u010dlensk\u00fdch p\u0159\u00edsp\u011bvk\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tSestavy.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("P\u016fj\u010dky", 300, "P\u0159ehled p\u016fj\u010dek");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tSestavy.add( new DefaultMutableTreeNode( demo ) );

    // Codes 9025 and 9026 belong to the neighbouring rows tPohledavky and tZavazky, each used
    // once.
    PolozkaStromNabidka tPohledavky = new PolozkaStromNabidka("Pohled\u00e1vky", 300, "Seznam pohled\u00e1vek");
    tPohledavky.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 9025 ) );  }
         }
    );
    tSestavy.add( new DefaultMutableTreeNode( tPohledavky ) );
    
    PolozkaStromNabidka tZavazky = new PolozkaStromNabidka("Z\u00e1vazky", 300, "Seznam z\u00e1vazk\u016f");
    tZavazky.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 9026 ) );  }
       }
    );
    tSestavy.add( new DefaultMutableTreeNode( tZavazky ) );

    //Tisky - Účetní sestavy
    PolozkaStromNabidka tUcetniDenik = new PolozkaStromNabidka("\u00da\u010detn\u00ed den\u00edk", 300, "Sestava \u00fa\u010detn\u00edho den\u00edku");
    // This leaf dispatches 9009, not the 270 used by the top-level ucetniDenik branch head.
    tUcetniDenik.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 9009 ) ); }
         }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( tUcetniDenik ) );
    
    // Code 9017 is dispatched only from this row.
    PolozkaStromNabidka tHlavniKniha = new PolozkaStromNabidka("Hlavn\u00ed kniha", 300, "Tisk hlavn\u00ed knihy");
    tHlavniKniha.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 9017 ) ); }
         }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( tHlavniKniha ) );

    // Even though this item is stored in demo, it dispatches 9019 rather than 1007. The variable
    // name says nothing about which code is sent.
    demo = new PolozkaStromNabidka("P\u0159edvaha", 300, "Tisk p\u0159edvahy");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 9019 ) ); }
       }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Doklad se za\u00fa\u010dtov\u00e1n\u00edm", 300, "Tisk dokladu s jeho za\u00fa\u010dtov\u00e1n\u00edm");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Doklad s vazbami - z\u00e1kladn\u00ed", 300, "Tisk dokladu s jeho vazbami (p\u00e1rov\u00e1n\u00ed, 1 \u00farove\u0148)");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Doklad s vazbami - roz\u0161\u00ed\u0159en\u00fd", 300, "Tisk dokladu s jeho vazbami (p\u00e1rov\u00e1n\u00ed, v\u0161echny \u00farovn\u011b)");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( demo ) );

    // 9007 appears only on this row.
    PolozkaStromNabidka tPohybyNaUctu = new PolozkaStromNabidka("Pohyby na \u00fa\u010dtu", 300, "Sestava pohyb\u016f na \u00fa\u010dtu");
    tPohybyNaUctu.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 9007 ) );  }
         }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( tPohybyNaUctu ) );

    demo = new PolozkaStromNabidka("\u00da\u010det souvzta\u017en\u011b", 300, "Sestava souvzta\u017en\u00fdch \u00fa\u010dt\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( demo ) );

    // 9015 appears only on this row.
    PolozkaStromNabidka tAmerickyDenik = new PolozkaStromNabidka("Americk\u00fd den\u00edk", 300, "Tisk americk\u00e9ho den\u00edku");
    tAmerickyDenik.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 9015 ) );  }
         }
    );
    tUcetniSestavy.add( new DefaultMutableTreeNode( tAmerickyDenik ) );

    //Tisky - Výkazy
    PolozkaStromNabidka tRozvaha = new PolozkaStromNabidka("Rozvaha", 300, "Tisk rozvahy");
    // This is the first leaf of tUcetniVykazy and dispatches 9023.
    tRozvaha.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 9023 ) );  }
         }
    );
    tUcetniVykazy.add( new DefaultMutableTreeNode( tRozvaha ) );

    // This item is held in a named variable like the dedicated entries, yet it dispatches the
    // shared 1007 code.
    PolozkaStromNabidka tVysledovka = new PolozkaStromNabidka("V\u00fdsledovka", 300, "Tisk v\u00fdsledovky");
    tVysledovka.setActionListener(
            new ActionListener() {
              public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) );  }
            }
    );
    tUcetniVykazy.add( new DefaultMutableTreeNode( tVysledovka ) );

    demo = new PolozkaStromNabidka("Podklad pro z\u00e1v\u011brku", 300, "Tisk podkladu pro p\u0159\u00edlohu k \u00fa\u010detn\u00ed z\u00e1v\u011brce");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tUcetniVykazy.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Vy\u00fa\u010dtov\u00e1n\u00ed dotac\u00ed a grant\u016f", 300, "Tisk vy\u00fa\u010dtov\u00e1n\u00ed grant\u016f, dotac\u00ed a dar\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tUcetniVykazy.add( new DefaultMutableTreeNode( demo ) );
    
    // 9021 is the only non-1007 code among the report leaves under tUcetniVykazy.
    PolozkaStromNabidka tVyhodnoceniAkci = new PolozkaStromNabidka("Vyhodnocen\u00ed akc\u00ed", 300, "Tisk sestavy vyhodnocen\u00ed akc\u00ed");
    tVyhodnoceniAkci.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 9021 ) ); }
       }
    );
    tUcetniVykazy.add( new DefaultMutableTreeNode( tVyhodnoceniAkci ) );

    demo = new PolozkaStromNabidka("P\u0159ehled hospoda\u0159en\u00ed", 300, "Tisk p\u0159ehledu hospoda\u0159en\u00ed");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tUcetniVykazy.add( new DefaultMutableTreeNode( demo ) );
    
    //Tisky - Daňové sestavy
    demo = new PolozkaStromNabidka("Podklad k darovac\u00ed dani", 300, "Tisk podkladu k darovac\u00ed dani");
    // Every leaf added to tDanoveSestavy in this block dispatches 1007.
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDanoveSestavy.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Potvrzen\u00ed o darech", 300, "Tisk potvrzen\u00ed o p\u0159ijat\u00fdch darech");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDanoveSestavy.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Vy\u00fa\u010dtov\u00e1n\u00ed DPH grantu", 300, "Tisk vy\u00fa\u010dtov\u00e1n\u00ed DPH p\u0159i poskytnut\u00ed grantu z EU");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDanoveSestavy.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Podklad k odvodu DPH", 300, "Tisk podkladu k odvodu DPH u osob identifikovan\u00fdch k dani");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDanoveSestavy.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Odpisy majetku", 300, "P\u0159ehled odpis\u016f majetku");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDanoveSestavy.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Podklad k dani z p\u0159\u00edjm\u016f", 300, "Tisk podkladu k sestaven\u00ed p\u0159izn\u00e1n\u00ed dan\u011b z p\u0159\u00edjm\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tDanoveSestavy.add( new DefaultMutableTreeNode( demo ) );


    //Tisky - Ostatní
    PolozkaStromNabidka tPlatebniPrikaz = new PolozkaStromNabidka("Platebn\u00ed p\u0159\u00edkaz", 300, "Sestaven\u00ed a tisk p\u0159\u00edkazu k \u00fahrad\u011b");
    // This leaf dispatches the same code 420 as platebniPrikaz in the document branch.
    tPlatebniPrikaz.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 420 ) ); }
         }
    );
    tOstatni.add( new DefaultMutableTreeNode( tPlatebniPrikaz ) );

    demo = new PolozkaStromNabidka("Opakovan\u00e9 smlouvy", 300, "P\u0159ehled opakovan\u00fdch smluv");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tOstatni.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Majetek", 300, "P\u0159ehled majetku");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tOstatni.add( new DefaultMutableTreeNode( demo ) );

    //Tisky - Nastavení
    demo = new PolozkaStromNabidka("Bankovn\u00ed \u00fa\u010dty", 300, "P\u0159ehled vlastn\u00edch bankovn\u00edch \u00fa\u010dt\u016f");
    // These leaves mirror items of the settings branch below, but only tUcetniRozvrh, tPredkontace
    // and tAkce have their own codes (9006, 9005 and 9004). The rest send 1007.
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tNastaveni.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Pokladny", 300, "P\u0159ehled pokladen");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tNastaveni.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("\u0158ady doklad\u016f", 300, "P\u0159ehled \u0159ad doklad\u016f");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tNastaveni.add( new DefaultMutableTreeNode( demo ) );
    
    // 9006 appears only on this row.
    PolozkaStromNabidka tUcetniRozvrh = new PolozkaStromNabidka("\u00da\u010detn\u00ed rozvrh", 300, "Tisk \u00fa\u010detn\u00edho rozvrhu");
    tUcetniRozvrh.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 9006 ) ); }
         }
    );
    tNastaveni.add( new DefaultMutableTreeNode( tUcetniRozvrh ) );
    
    // 9005 appears only on this row.
    PolozkaStromNabidka tPredkontace = new PolozkaStromNabidka("P\u0159edkontace", 300, "P\u0159ehled p\u0159edkontac\u00ed");
    tPredkontace.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 9005 ) ); }
         }
    );
    tNastaveni.add( new DefaultMutableTreeNode( tPredkontace ) );

    // 9004 appears only on this row.
    PolozkaStromNabidka tAkce = new PolozkaStromNabidka("Akce", 300, "P\u0159ehled po\u0159\u00e1dan\u00fdch akc\u00ed a \u010dinnost\u00ed");
    tAkce.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 9004 ) ); }
         }
    );
    tNastaveni.add( new DefaultMutableTreeNode( tAkce ) );

    demo = new PolozkaStromNabidka("Ciz\u00ed m\u011bny", 300, "P\u0159ehled ciz\u00edch m\u011bn");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tNastaveni.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Kalend\u00e1\u0159", 300, "Tisk kalend\u00e1\u0159e ud\u00e1lost\u00ed");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tNastaveni.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("U\u017eivatel\u00e9 a pr\u00e1va", 300, "P\u0159ehled u\u017eivatel\u016f a pr\u00e1v");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tNastaveni.add( new DefaultMutableTreeNode( demo ) );

    demo = new PolozkaStromNabidka("Partner", 300, "P\u0159ehled partner\u016f (dodavatel\u016f, zam\u011bstnanc\u016f, apod.)");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    tNastaveni.add( new DefaultMutableTreeNode( demo ) );
    // tisky is attached only after all seven subcategories have their leaves. It ends up third
    // among the root's children.
    vrchol.add(tisky);

    //Nastavení
    PolozkaStromNabidka nastaveniP = new PolozkaStromNabidka("Nastaven\u00ed", 5, "Parametry, u\u017eivatelsk\u00e1 nastaven\u00ed a p\u0159\u00edpravn\u00e1 data pro \u00fa\u010detn\u00ed operace" , Ikony.I_M_NASTAVENI);
    // The settings head shares code 3000 with the print branch heads instead of having a code of
    // its own.
    nastaveniP.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
         }
    );
    DefaultMutableTreeNode nastaveni = new DefaultMutableTreeNode( nastaveniP );
    // id 50 selects the settings colour in the renderer. 130 is the code dispatched.
    PolozkaStromNabidka paramUJ = new PolozkaStromNabidka("Parametry, konfigurace", 50, "Nastaven\u00ed z\u00e1kladn\u00edch parametr\u016f syst\u00e9mu");
    paramUJ.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            aplikace.akce( new ObjectAkce( 130 ) );
          }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( paramUJ ) );
    // This item is assigned to the bUcetUJ field rather than a local, unlike its siblings.
    bUcetUJ = new PolozkaStromNabidka("Bankovn\u00ed \u00fa\u010dty", 50, "Zad\u00e1n\u00ed a \u00fadr\u017eba vlastn\u00edch bankovn\u00edch \u00fa\u010dt\u016f");
    bUcetUJ.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 250 ) ); }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( bUcetUJ ) );
    PolozkaStromNabidka cPokladna = new PolozkaStromNabidka("Pokladny", 50, "Zad\u00e1n\u00ed a \u00fadr\u017eba pokladen");
    cPokladna.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 210 ) ); }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( cPokladna ) );
    PolozkaStromNabidka cRada = new PolozkaStromNabidka("\u0158ady doklad\u016f", 50, "Nastaven\u00ed \u0159ad doklad\u016f");
    cRada.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 40 ) ); }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( cRada ) );
    
    // id 500 differs from the id 50 used by most siblings, so the renderer draws this row in its
    // separate colour for 500. akce and polozka in this branch use 500 too.
    PolozkaStromNabidka cRozvrh = new PolozkaStromNabidka("\u00da\u010detn\u00ed rozvrh", 500, "Zad\u00e1n\u00ed a \u00fadr\u017eba \u00fa\u010detn\u00edho rozvrhu");
    cRozvrh.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 50 ) ); }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( cRozvrh ) );
    
    PolozkaStromNabidka ps = new PolozkaStromNabidka("Po\u010d\u00e1te\u010dn\u00ed stavy", 50, "Zad\u00e1n\u00ed a potvrzen\u00ed po\u010d\u00e1te\u010dn\u00edch stav\u016f \u00fa\u010dt\u016f p\u0159i najet\u00ed syst\u00e9mu");
    ps.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 380 ) ); }
         }
    );
    nastaveni.add( new DefaultMutableTreeNode( ps ) );
    PolozkaStromNabidka cPredkontace = new PolozkaStromNabidka("P\u0159edkontace", 50, "Zad\u00e1n\u00ed a \u00fadr\u017eba \u00fa\u010detn\u00edch p\u0159edkontac\u00ed");
    cPredkontace.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 150 ) ); }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( cPredkontace ) );
    PolozkaStromNabidka akce = new PolozkaStromNabidka("Akce", 500, "Zad\u00e1n\u00ed a \u00fadr\u017eba po\u0159\u00e1dan\u00fdch akc\u00ed a \u010dinnost\u00ed");
    akce.setActionListener(
       new ActionListener() {
          // This item is the only one whose ObjectAkce carries a second argument, an Integer with
          // value 1, alongside code 32.
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 32, new Integer(1) ) ); }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( akce ) );
    PolozkaStromNabidka cMena = new PolozkaStromNabidka("Ciz\u00ed m\u011bny (kurzovn\u00ed l\u00edstek)", 50, "Zad\u00e1n\u00ed a \u00fadr\u017eba ciz\u00edch m\u011bn (kurzovn\u00ed l\u00edstek)");
    cMena.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 70 ) ); }
         }
    );
    nastaveni.add( new DefaultMutableTreeNode( cMena ) );
    PolozkaStromNabidka uzivCis = new PolozkaStromNabidka("U\u017eivatelsk\u00e9 \u010d\u00edseln\u00edky", 50, "Spole\u010dn\u00e1 \u00fadr\u017eba u\u017eivatelsk\u00fdch \u010d\u00edseln\u00edk\u016f");
    uzivCis.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 30 ) ); }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( uzivCis ) );
    // The calendar settings entry falls back to the shared 1007 code.
    PolozkaStromNabidka kalendar = new PolozkaStromNabidka( "Kalend\u00e1\u0159", 50, "Zad\u00e1n\u00ed a \u00fadr\u017eba kalend\u00e1\u0159e ud\u00e1lost\u00ed" );
    kalendar.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            aplikace.akce( new ObjectAkce( 1007 ) );
          }
       }
    );
    nastaveni.add( new DefaultMutableTreeNode( kalendar ) );
    PolozkaStromNabidka uzivatele = new PolozkaStromNabidka("U\u017eivatel\u00e9 a pr\u00e1va", 50, "Zad\u00e1n\u00ed a \u00fadr\u017eba u\u017eivatel\u016f a pr\u00e1v");
    uzivatele.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 170 ) ); }
         }
    );
    nastaveni.add( new DefaultMutableTreeNode( uzivatele ) );
    // The polozka variable is reused later for an item in the sprava branch, which is harmless for
    // the same reason as demo: listeners do not capture it.
    PolozkaStromNabidka polozka = new PolozkaStromNabidka("Partner", 500, "Zad\u00e1n\u00ed a \u00fadr\u017eba \u010d\u00edseln\u00edku partner\u016f (dodavatel, dopravce, zam\u011bstnanec, apod.)");
    polozka.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 10 ) ); }
         }
    );
    nastaveni.add( new DefaultMutableTreeNode( polozka ) );
    // nastaveni is the fourth top-level branch. It is not expanded at startup.
    vrchol.add(nastaveni);

    //Správa
    PolozkaStromNabidka spravaP = new PolozkaStromNabidka("Spr\u00e1va", 6, null , Ikony.I_M_SPRAVA);
    // spravaP has a null tooltip, so the renderer sets a null tip for that row and no tooltip
    // appears on it.
    spravaP.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 3000 ) );  }
         }
    );
    DefaultMutableTreeNode sprava = new DefaultMutableTreeNode( spravaP );
    // id 60 gives the sprava children their own colour in the renderer.
    demo = new PolozkaStromNabidka("Z\u00e1lohov\u00e1n\u00ed", 60, "Proveden\u00ed z\u00e1lohy dat a evidence z\u00e1loh");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    sprava.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Obnova", 60, "Obnova dat ze z\u00e1lohy");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    sprava.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Help Desk", 60, "Kontaktov\u00e1n\u00ed a odesl\u00e1n\u00ed probl\u00e9mu na odbornou pomoc");
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    sprava.add( new DefaultMutableTreeNode( demo ) );
    demo = new PolozkaStromNabidka("Historie", 60, "Historie zm\u011bn dat" );
    demo.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) {  aplikace.akce( new ObjectAkce( 1007 ) ); }
       }
    );
    sprava.add( new DefaultMutableTreeNode( demo ) );

    // Code 500 used here as an action code is separate from the id 500 used as a renderer style
    // value.
    PolozkaStromNabidka sablony = new PolozkaStromNabidka( "Tiskov\u00e9 \u0161ablony", 60, "\u00dadr\u017eba tiskov\u00fdch \u0161ablon" );
    sablony.setActionListener(
         new ActionListener() {
            public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 500 ) ); }
         }
    );
    sprava.add( new DefaultMutableTreeNode( sablony ) );
    
    // polozka now holds a new item. The settings item it referred to earlier is unaffected because
    // its listener is already bound.
    polozka = new PolozkaStromNabidka("Syst\u00e9mov\u00e9 \u010d\u00edseln\u00edky", 60, "\u00dadr\u017eba syst\u00e9mov\u00fdch \u010d\u00edseln\u00edk\u016f");
    polozka.setActionListener(
       new ActionListener() {
          public void actionPerformed(ActionEvent e) { aplikace.akce( new ObjectAkce( 31 ) ); }
       }
    );
    sprava.add( new DefaultMutableTreeNode( polozka ) );

    // sprava is the last top-level branch, so it is drawn at the bottom of the menu.
    vrchol.add(sprava);

    //Vytvoření stromu
    jTreeNabidka = new JTree(vrchol);
    //Aby se zobrazily ToolTips
    ToolTipManager.sharedInstance().registerComponent( jTreeNabidka );
    // One renderer instance is shared by every row and reconfigured for each row as it is painted.
    jTreeNabidka.setCellRenderer( new StromRenderer(this) );

    //Nastavení modelu výběru
    TreeSelectionModel treeSelectionModel = new DefaultTreeSelectionModel();
    // Single selection means getLastSelectedPathComponent, used by jTreeNabidkaKliknuto, rozbalit
    // and sbalit, always names the only selected node or returns null.
    treeSelectionModel.setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );
    jTreeNabidka.setSelectionModel( treeSelectionModel );

    //Nastavení základních velikostí
    setPreferredSize( new Dimension( 250,570 ) );
    // The minimum width of 100 lets the panel shrink well below its preferred 250, and the scroll
    // pane then provides scrolling for the clipped tree.
    setMinimumSize( new Dimension( 100,570 ) );
    // The tree becomes the viewport's view, so the scroll pane scrolls it.
    getViewport().add(jTreeNabidka, null);
    //Posluchač myši
    jTreeNabidka.addMouseListener( new StromNabidkaKliknuti( this ) );
      
    // This listener throws no ExpandVetoException, so it never blocks an expansion. It only
    // records that one happened.
    jTreeNabidka.addTreeWillExpandListener(
    	new TreeWillExpandListener()
    	{
    	  // The flag is set before the branch actually opens. The following jTreeNabidkaKliknuto
    	  // call reads it to skip firing the action.
    	  public void treeWillExpand( TreeExpansionEvent e ) { expanduje = true; }
    	  // Collapsing also counts: clicking the handle of an open branch must not run that branch
    	  // head's action either.
    	  public void treeWillCollapse( TreeExpansionEvent e ) { expanduje = true; }
    	}
    );
      
    //Nastavení specifického vzhledu
    jTreeNabidka.setUI( new TreeUIOKbaseOne() );
        
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the keypad plus key work while the tree inside this
    // pane has focus. Swing consults a binding for the same key in the tree's own WHEN_FOCUSED map
    // first.
    getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put( KeyStroke.getKeyStroke( "ADD" ), "plus" );
    // The action receives this instance so it can reach the tree. Its handling is defined outside
    // this class.
    getActionMap().put( "plus", new StromNabidkaRozbaleniAkce( this ));
    // The keypad minus key is bound the same way as plus, to the collapse action.
    getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put( KeyStroke.getKeyStroke( "SUBTRACT" ), "minus" );
    getActionMap().put( "minus", new StromNabidkaSbaleniAkce( this ) );
    // Enter is bound under the same ancestor condition, so it applies only when the focused
    // component does not consume Enter itself.
    getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put( KeyStroke.getKeyStroke( "ENTER" ), "enter" );
    // StromNabidkaKliknutiAkce gets this instance. Its behaviour is defined outside this class.
    getActionMap().put( "enter", new StromNabidkaKliknutiAkce( this ) );
      
    //Rozbalení velkých větví
    jTreeNabidka.expandPath( new TreePath( doklady.getPath() ) );
    // Only doklady, ucetniDenik and tisky start expanded. nastaveni and sprava start collapsed.
    jTreeNabidka.expandPath( new TreePath( ucetniDenik.getPath() ) );
    // Each of these expandPath calls fires treeWillExpand, which leaves expanduje set to true.
    jTreeNabidka.expandPath( new TreePath( tisky.getPath() ) );

    //Výběr vrcholu stromu
    jTreeNabidka.setSelectionPath(new TreePath( vrchol ));  
    // Without this reset, the flag left over from the startup expansions would make the first
    // jTreeNabidkaKliknuto call skip the user's first action.
    expanduje = false;

    // A row height of zero or less makes JTree ask the renderer for each row's height. That is
    // what lets getPreferredSize give top-level rows their extra 10 pixels.
    jTreeNabidka.setRowHeight(-1);
  }
  
    /**
     * Runs the selected item's action unless the gesture that led here expanded or collapsed a
     * branch. Example: the user clicks a branch handle, treeWillExpand sets the flag, and this
     * call fires nothing and clears it. On the next plain click on a label the flag is false, so
     * the item's action fires. Because the flag survives until the next call here, an expansion
     * made by other means, such as rozbalit, also causes the next call to skip firing.
     */
    public void jTreeNabidkaKliknuto() {

    // The check relies on the expansion listener having already run for the same gesture before
    // this method is called.
    if( !expanduje ) { //pokud uzel nebyl roztahován

      // With single selection this is the one selected node. It is null when nothing is selected.
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTreeNabidka.getLastSelectedPathComponent();
      
      // If nothing is selected there is nothing to fire, but the flag is not cleared here because
      // this returns early.
      if (node == null) return;
      
      // Every node built in jbInit holds a PolozkaStromNabidka. A node holding any other user
      // object would throw ClassCastException here.
      PolozkaStromNabidka uzel = (PolozkaStromNabidka)node.getUserObject();
      if( uzel == null ) return;
      // What running the action does depends on fireAkce, which is defined in PolozkaStromNabidka.
      uzel.fireAkce();
    }
    // The flag is cleared whether or not an action ran, so only one suppressed click follows each
    // expansion or collapse.
    expanduje = false;
  } 
    
  /**
   * DefaultTreeCellRenderer already implements TreeCellRenderer, so the extra implements clause
   * changes nothing. The class is static and reaches its menu only through the stored reference.
   */
  private static class StromRenderer
  extends DefaultTreeCellRenderer
  implements TreeCellRenderer {

    /**
     * The reference to the owning menu is set once, in the constructor.
     */
    final StromNabidka stromNabidka;

    /**
     * Holds the item of the row most recently configured, so getPreferredSize, which the tree UI
     * calls after configuring the row, can size that same row.
     */
    private PolozkaStromNabidka pol;

    /**
     * pol starts as null, and getPreferredSize treats null like an item id outside 1 to 9.
     */
    StromRenderer( StromNabidka stromNabidka ) {
        this.stromNabidka = stromNabidka;
        pol = null;
    }
    /**
     * Sets per-row styling before calling super, because super chooses the foreground from the
     * selection and non-selection text colours set here. Afterwards it overrides the alignment,
     * tooltip and icon that super sets.
     */
    public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean sel,
		boolean expanded,
		boolean leaf,
		int row,
		boolean hasFocus
		) {
      // Assumes every value is a DefaultMutableTreeNode holding a PolozkaStromNabidka, which holds
      // for every node built in jbInit.
      DefaultMutableTreeNode uzel = (DefaultMutableTreeNode)value;
      Object uObjekt = uzel.getUserObject();
      PolozkaStromNabidka polozka = (PolozkaStromNabidka)uObjekt;

      // This must happen on every call, because the same renderer instance is reused for every
      // row.
      pol = polozka;

      // ids 0 to 9 (the root and the top-level branches) get 14 pt and everything deeper gets 12
      // pt. For example, id 5 gives 14 pt and id 50 gives 12 pt.
      if( polozka.getId() > 9 ) {
        setFont( new Font( "Dialog", Font.BOLD, 12 ) );
      } else {
        setFont( new Font( "Dialog", Font.BOLD, 14 ) );
      }
      // Only ids 10, 20, 30, 50, 500 and 60 get a colour. The root, top-level heads and ids 100
      // and 300 fall to the black case.
      if( polozka.getId() == 10 ) {
        setTextNonSelectionColor( new Color( 0x44628C ) );
      } else if( polozka.getId() == 20 ) {
        setTextNonSelectionColor( new Color( 0xE90E0B ) );
      } else if( polozka.getId() == 30 ) {
        setTextNonSelectionColor( new Color( 0x79A323 ) );
      } else if( polozka.getId() == 50 ) {
        setTextNonSelectionColor( new Color( 0x34B6D6 ) );
      } else if( polozka.getId() == 500 ) {
        setTextNonSelectionColor( new Color( 0x004080 ) );
      } else if( polozka.getId() == 60 ) {
        setTextNonSelectionColor( new Color( 0xAF5489 ) );
      } else {
        setTextNonSelectionColor( Color.black );
      }
      // When a row is selected but the tree lacks focus, it gets a light grey background and keeps
      // its category colour. When focused, it uses the look-and-feel selection colours.
      if( sel ) {
        if( !hasFocus ) {
          setBackgroundSelectionColor( Color.LIGHT_GRAY );
          // Copying the non-selection colour here keeps an unfocused selected row in its category
          // colour, for example the id 20 colour, instead of the focused selection foreground.
          setTextSelectionColor( getTextNonSelectionColor() );
        } else if( sel ) {
          setBackgroundSelectionColor( UIManager.getColor( "Tree.selectionBackground" ) );
          setTextSelectionColor( UIManager.getColor( "Tree.selectionForeground" ) );
        }
      } else {
        // Unselected rows reset the selection colours to the UIManager defaults, so values set for
        // an unfocused selected row do not carry over to later rows.
        setBackgroundSelectionColor( UIManager.getColor( "Tree.selectionBackground" ) );
        setTextSelectionColor( UIManager.getColor( "Tree.selectionForeground" ) );
      }
      // Besides the colours, super sets the row's text and a default leaf, open or closed icon,
      // which the code below may replace.
      super.getTreeCellRendererComponent( tree, value, sel, expanded, leaf, row, hasFocus );

      // Text and icon are aligned to the bottom of the cell, which matters for top-level rows that
      // getPreferredSize makes 10 pixels taller.
      setVerticalTextPosition( SwingConstants.BOTTOM );
      setVerticalAlignment( SwingConstants.BOTTOM );
      String toolTipText = polozka.getToolTipText();
      // A null tip, as with spravaP, leaves that row without a tooltip.
      this.setToolTipText( toolTipText );
      ImageIcon ikona = polozka.getIkona();
      // An item with its own icon always shows that icon. Any other item with a non-zero id gets
      // Ikony.NULL. Only an id 0 item without an icon keeps the default icon super assigned.
      if( ikona != null ) {
        this.setIcon( ikona );
      } else if( polozka.getId() != 0 ) {
        setIcon(Ikony.NULL);
      }
      // The same instance is returned for every row, because the tree paints each row from the
      // renderer's current state.
      return this;
    }
    /**
     * For a row whose item id is 1 to 9, a base size of w by h becomes w+3 by h+10. Every other
     * row, including the root (id 0) or a null pol, becomes w+3 by h. The extra height takes
     * effect only because setRowHeight(-1) lets each row use its own height.
     */
    public Dimension getPreferredSize() {
        Dimension retDimension = super.getPreferredSize();
        if(retDimension != null) {
            // ids above 9, the root's id 0, and a missing item all take the width-only branch.
            if(pol == null || pol.getId() > 9 || pol.getId() <=0 ) {
                retDimension = new Dimension(retDimension.width + 3, retDimension.height);
            } else retDimension = new Dimension( retDimension.width + 3, retDimension.height + 10 );
        }
        return retDimension;
    }
  }

  /**
   * This returns the live tree, so changes made by callers act directly on the menu.
   */
  public JTree getStrom() { return jTreeNabidka; }

  //Metody roztahování a zabalování jednotlivých větví
  final void rozbalit() {
      // Works on the single selected node. If nothing is selected, nothing happens.
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTreeNabidka.getLastSelectedPathComponent();

      if (node == null) return;

      // Expanding fires treeWillExpand and so sets expanduje, which makes the next
      // jTreeNabidkaKliknuto call skip its action. Expanding an already open branch or a leaf has
      // no visible effect.
      jTreeNabidka.expandPath( new TreePath( node.getPath() ) );
   }

   /**
    * This mirrors rozbalit, but collapses the selected node's path instead of expanding it.
    */
   final void sbalit() {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)jTreeNabidka.getLastSelectedPathComponent();

      if (node == null) return;

      // Collapsing the root hides every branch. Collapsing sets expanduje, just as expanding does.
      jTreeNabidka.collapsePath( new TreePath( node.getPath() ) ); 
   }

}
