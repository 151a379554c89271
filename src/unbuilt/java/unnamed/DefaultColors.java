/*
 * Holds 176 prebuilt composable lambda instances as public static constants, one per slot. They
 * are created once when the class is initialized and then shared by every reader. Each slot pairs
 * a fixed int key with a new block object of one of nine classes, each built with a byte tag.
 * Slots 1 to 132 construct ComposableLambdaImpl directly with tracking off. Slots 133 to 176 are
 * blank finals filled in the static block through CoroutineLauncher.createLambda, which takes only
 * a key and a block. No class-and-tag pair occurs twice across the table.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Abstract and with no instance members, so it cannot be instantiated directly and acts only as a
 * holder for the slot constants. Readers reach each slot by its field name, so renaming or
 * renumbering a slot breaks every reference to it.
 */
public abstract class DefaultColors {
   /**
    * In ComposableLambdaImpl the first argument is the key Compose uses for the lambda's group,
    * the second is the tracked flag, false for every directly constructed slot, and the third is
    * the block invoked when the lambda runs. ComposeSwitchLambda fills eight slots with tags 22
    * through 29, each once: 22 here, 23 at slot40, 24 at slot76, and 25 to 29 inside the static
    * block.
    */
   public static final ComposableLambda slot1 = new ComposableLambdaImpl(-940503368, false, new ComposeSwitchLambda((byte)22));
   /**
    * ResourceRenderer is used for three slots only, covering tags 0 to 2: tag 1 here, tag 2 on the
    * next line and tag 0 at slot173 in the static block. A new slot of this class needs an unused
    * tag to keep every class-and-tag pair distinct.
    */
   public static final ComposableLambda slot2 = new ComposableLambdaImpl(-937820963, false, new ResourceRenderer((byte)1));
   public static final ComposableLambda slot3 = new ComposableLambdaImpl(-28901189, false, new ResourceRenderer((byte)2));
   /**
    * IntFactory fills thirty slots with tags 0 through 29, each exactly once, but scattered: 3
    * here, 16 and 28 next, 15 at slot11, 0 to 2 at slots 37 to 39, 5 to 14 at slots 41 to 50, 17
    * to 25 at slots 51 to 59, 27 and 29 at slots 60 and 61, and 4 and 26 at slots 110 and 111. To
    * find the slot for a tag, search by tag rather than by slot order.
    */
   public static final ComposableLambda slot4 = new ComposableLambdaImpl(1098793537, false, new IntFactory((byte)3));
   public static final ComposableLambda slot5 = new ComposableLambdaImpl(-1420126283, false, new IntFactory((byte)16));
   public static final ComposableLambda slot6 = new ComposableLambdaImpl(-193168056, false, new IntFactory((byte)28));
   /**
    * ComposableSwitchLambda2 also covers tags 0 through 29 once each across thirty slots: 10 and
    * 21 sit here at slots 7 and 8, most of the rest run from slot62 to slot87 in rising order, and
    * 7, 17 and 28 come last at slots 112 to 114.
    */
   public static final ComposableLambda slot7 = new ComposableLambdaImpl(1620641663, false, new ComposableSwitchLambda2((byte)10));
   public static final ComposableLambda slot8 = new ComposableLambdaImpl(886091456, false, new ComposableSwitchLambda2((byte)21));
   /**
    * StaticLabelLambda is a third class with the full set of tags 0 through 29. Tags 3, 15 and 22
    * are taken early at slots 9, 10 and 12, the run at slots 88 to 101 holds 0 to 2, 4 to 8, 10 to
    * 14 and 19, and slots 115 to 127 supply 9, 16 to 18, 20, 21 and 23 to 29.
    */
   public static final ComposableLambda slot9 = new ComposableLambdaImpl(151541249, false, new StaticLabelLambda((byte)3));
   public static final ComposableLambda slot10 = new ComposableLambdaImpl(-583008958, false, new StaticLabelLambda((byte)15));
   public static final ComposableLambda slot11 = new ComposableLambdaImpl(-46935327, false, new IntFactory((byte)15));
   public static final ComposableLambda slot12 = new ComposableLambdaImpl(-1297001088, false, new StaticLabelLambda((byte)22));
   /**
    * DoubleFactory's tags 0 through 29 are split between both construction paths: 4, 15 and 25
    * here, 0, 11 and 21 at slots 102 to 104, 1 to 3, 5 and 6 at slots 128 to 132, and the
    * remaining nineteen in the static block.
    */
   public static final ComposableLambda slot13 = new ComposableLambdaImpl(-961073768, false, new DoubleFactory((byte)4));
   public static final ComposableLambda slot14 = new ComposableLambdaImpl(-1194500904, false, new DoubleFactory((byte)15));
   public static final ComposableLambda slot15 = new ComposableLambdaImpl(1462126648, false, new DoubleFactory((byte)25));
   /**
    * ResourceContentLambda likewise spans tags 0 through 29 once each: tag 7 here and 18 next, 24
    * to 28 on slots 18 to 22, 0, 10, 20 and 29 at slots 105 to 108, and the other nineteen in the
    * static block.
    */
   public static final ComposableLambda slot16 = new ComposableLambdaImpl(1232024535, false, new ResourceContentLambda((byte)7));
   public static final ComposableLambda slot17 = new ComposableLambdaImpl(228010515, false, new ResourceContentLambda((byte)18));
   public static final ComposableLambda slot18 = new ComposableLambdaImpl(805395186, false, new ResourceContentLambda((byte)24));
   public static final ComposableLambda slot19 = new ComposableLambdaImpl(-419863644, false, new ResourceContentLambda((byte)25));
   public static final ComposableLambda slot20 = new ComposableLambdaImpl(1838507971, false, new ResourceContentLambda((byte)26));
   public static final ComposableLambda slot21 = new ComposableLambdaImpl(230701409, false, new ResourceContentLambda((byte)27));
   public static final ComposableLambda slot22 = new ComposableLambdaImpl(414865176, false, new ResourceContentLambda((byte)28));
   /**
    * ActionLambda2's nine slots here run tags 0 to 8 in order on consecutive slots 23 to 31; its
    * tenth tag, 9, sits apart at slot109.
    */
   public static final ComposableLambda slot23 = new ComposableLambdaImpl(1829380121, false, new ActionLambda2((byte)0));
   public static final ComposableLambda slot24 = new ComposableLambdaImpl(1392864630, false, new ActionLambda2((byte)1));
   public static final ComposableLambda slot25 = new ComposableLambdaImpl(-1785947173, false, new ActionLambda2((byte)2));
   public static final ComposableLambda slot26 = new ComposableLambdaImpl(-449309638, false, new ActionLambda2((byte)3));
   public static final ComposableLambda slot27 = new ComposableLambdaImpl(1602858599, false, new ActionLambda2((byte)4));
   public static final ComposableLambda slot28 = new ComposableLambdaImpl(-97839535, false, new ActionLambda2((byte)5));
   public static final ComposableLambda slot29 = new ComposableLambdaImpl(420543554, false, new ActionLambda2((byte)6));
   public static final ComposableLambda slot30 = new ComposableLambdaImpl(-1637796426, false, new ActionLambda2((byte)7));
   public static final ComposableLambda slot31 = new ComposableLambdaImpl(1424429247, false, new ActionLambda2((byte)8));
   /**
    * CharFactory has five slots only, tags 25 to 29 in order on consecutive slots 32 to 36; no
    * lower tag of this class appears anywhere in the table.
    */
   public static final ComposableLambda slot32 = new ComposableLambdaImpl(-292875764, false, new CharFactory((byte)25));
   public static final ComposableLambda slot33 = new ComposableLambdaImpl(-368357706, false, new CharFactory((byte)26));
   public static final ComposableLambda slot34 = new ComposableLambdaImpl(-1665722667, false, new CharFactory((byte)27));
   public static final ComposableLambda slot35 = new ComposableLambdaImpl(-1431031613, false, new CharFactory((byte)28));
   public static final ComposableLambda slot36 = new ComposableLambdaImpl(350697911, false, new CharFactory((byte)29));
   /**
    * Each slot's instance is built once during class initialization, and every read of the field
    * yields that same object, so all users of a slot share one block instance.
    */
   public static final ComposableLambda slot37 = new ComposableLambdaImpl(-946667050, false, new IntFactory((byte)0));
   public static final ComposableLambda slot38 = new ComposableLambdaImpl(-711975996, false, new IntFactory((byte)1));
   public static final ComposableLambda slot39 = new ComposableLambdaImpl(-1092914484, false, new IntFactory((byte)2));
   /**
    * ComposeSwitchLambda tag 23 interrupts the IntFactory run between its tags 2 and 5; the same
    * interleaving recurs at slot76 and in the static block, so neighbouring slots need not share a
    * block class.
    */
   public static final ComposableLambda slot40 = new ComposableLambdaImpl(1556757725, false, new ComposeSwitchLambda((byte)23));
   public static final ComposableLambda slot41 = new ComposableLambdaImpl(1838191360, false, new IntFactory((byte)5));
   public static final ComposableLambda slot42 = new ComposableLambdaImpl(747546697, false, new IntFactory((byte)6));
   public static final ComposableLambda slot43 = new ComposableLambdaImpl(-1116360399, false, new IntFactory((byte)7));
   public static final ComposableLambda slot44 = new ComposableLambdaImpl(1655548059, false, new IntFactory((byte)8));
   public static final ComposableLambda slot45 = new ComposableLambdaImpl(428336378, false, new IntFactory((byte)9));
   public static final ComposableLambda slot46 = new ComposableLambdaImpl(788796178, false, new IntFactory((byte)10));
   public static final ComposableLambda slot47 = new ComposableLambdaImpl(-1740590159, false, new IntFactory((byte)11));
   public static final ComposableLambda slot48 = new ComposableLambdaImpl(-853334369, false, new IntFactory((byte)12));
   public static final ComposableLambda slot49 = new ComposableLambdaImpl(1644872319, false, new IntFactory((byte)13));
   public static final ComposableLambda slot50 = new ComposableLambdaImpl(931099830, false, new IntFactory((byte)14));
   public static final ComposableLambda slot51 = new ComposableLambdaImpl(-1805879512, false, new IntFactory((byte)17));
   public static final ComposableLambda slot52 = new ComposableLambdaImpl(-1067513337, false, new IntFactory((byte)18));
   public static final ComposableLambda slot53 = new ComposableLambdaImpl(-1528228491, false, new IntFactory((byte)19));
   public static final ComposableLambda slot54 = new ComposableLambdaImpl(1725918531, false, new IntFactory((byte)20));
   public static final ComposableLambda slot55 = new ComposableLambdaImpl(428553570, false, new IntFactory((byte)21));
   public static final ComposableLambda slot56 = new ComposableLambdaImpl(-1931633633, false, new IntFactory((byte)22));
   public static final ComposableLambda slot57 = new ComposableLambdaImpl(-1031343298, false, new IntFactory((byte)23));
   public static final ComposableLambda slot58 = new ComposableLambdaImpl(-1396974804, false, new IntFactory((byte)24));
   public static final ComposableLambda slot59 = new ComposableLambdaImpl(1026306238, false, new IntFactory((byte)25));
   public static final ComposableLambda slot60 = new ComposableLambdaImpl(1835712139, false, new IntFactory((byte)27));
   public static final ComposableLambda slot61 = new ComposableLambdaImpl(-1782425318, false, new IntFactory((byte)29));
   public static final ComposableLambda slot62 = new ComposableLambdaImpl(-190092546, false, new ComposableSwitchLambda2((byte)0));
   public static final ComposableLambda slot63 = new ComposableLambdaImpl(710197789, false, new ComposableSwitchLambda2((byte)1));
   public static final ComposableLambda slot64 = new ComposableLambdaImpl(-394336513, false, new ComposableSwitchLambda2((byte)2));
   public static final ComposableLambda slot65 = new ComposableLambdaImpl(-1527119971, false, new ComposableSwitchLambda2((byte)3));
   public static final ComposableLambda slot66 = new ComposableLambdaImpl(-1388100168, false, new ComposableSwitchLambda2((byte)4));
   public static final ComposableLambda slot67 = new ComposableLambdaImpl(-1713249078, false, new ComposableSwitchLambda2((byte)5));
   public static final ComposableLambda slot68 = new ComposableLambdaImpl(295455081, false, new ComposableSwitchLambda2((byte)6));
   public static final ComposableLambda slot69 = new ComposableLambdaImpl(1591669121, false, new ComposableSwitchLambda2((byte)8));
   public static final ComposableLambda slot70 = new ComposableLambdaImpl(1551448541, false, new ComposableSwitchLambda2((byte)9));
   public static final ComposableLambda slot71 = new ComposableLambdaImpl(-1843228420, false, new ComposableSwitchLambda2((byte)11));
   public static final ComposableLambda slot72 = new ComposableLambdaImpl(214421116, false, new ComposableSwitchLambda2((byte)12));
   public static final ComposableLambda slot73 = new ComposableLambdaImpl(272688627, false, new ComposableSwitchLambda2((byte)13));
   public static final ComposableLambda slot74 = new ComposableLambdaImpl(-1116642845, false, new ComposableSwitchLambda2((byte)14));
   public static final ComposableLambda slot75 = new ComposableLambdaImpl(-1495951165, false, new ComposableSwitchLambda2((byte)15));
   public static final ComposableLambda slot76 = new ComposableLambdaImpl(-1720237029, false, new ComposeSwitchLambda((byte)24));
   public static final ComposableLambda slot77 = new ComposableLambdaImpl(-876223547, false, new ComposableSwitchLambda2((byte)16));
   public static final ComposableLambda slot78 = new ComposableLambdaImpl(-1001977668, false, new ComposableSwitchLambda2((byte)18));
   public static final ComposableLambda slot79 = new ComposableLambdaImpl(-101687333, false, new ComposableSwitchLambda2((byte)19));
   public static final ComposableLambda slot80 = new ComposableLambdaImpl(1644273275, false, new ComposableSwitchLambda2((byte)20));
   public static final ComposableLambda slot81 = new ComposableLambdaImpl(2040862820, false, new ComposableSwitchLambda2((byte)22));
   public static final ComposableLambda slot82 = new ComposableLambdaImpl(-114907867, false, new ComposableSwitchLambda2((byte)23));
   public static final ComposableLambda slot83 = new ComposableLambdaImpl(4267139, false, new ComposableSwitchLambda2((byte)24));
   public static final ComposableLambda slot84 = new ComposableLambdaImpl(2143463748, false, new ComposableSwitchLambda2((byte)25));
   public static final ComposableLambda slot85 = new ComposableLambdaImpl(-752281691, false, new ComposableSwitchLambda2((byte)26));
   public static final ComposableLambda slot86 = new ComposableLambdaImpl(974440265, false, new ComposableSwitchLambda2((byte)27));
   public static final ComposableLambda slot87 = new ComposableLambdaImpl(-1294135158, false, new ComposableSwitchLambda2((byte)29));
   public static final ComposableLambda slot88 = new ComposableLambdaImpl(-1244318666, false, new StaticLabelLambda((byte)0));
   public static final ComposableLambda slot89 = new ComposableLambdaImpl(-1701811145, false, new StaticLabelLambda((byte)1));
   public static final ComposableLambda slot90 = new ComposableLambdaImpl(-909152934, false, new StaticLabelLambda((byte)2));
   public static final ComposableLambda slot91 = new ComposableLambdaImpl(505362011, false, new StaticLabelLambda((byte)4));
   public static final ComposableLambda slot92 = new ComposableLambdaImpl(-714449697, false, new StaticLabelLambda((byte)5));
   public static final ComposableLambda slot93 = new ComposableLambdaImpl(-1188184096, false, new StaticLabelLambda((byte)6));
   public static final ComposableLambda slot94 = new ComposableLambdaImpl(-1726676792, false, new StaticLabelLambda((byte)7));
   public static final ComposableLambda slot95 = new ComposableLambdaImpl(-512563389, false, new StaticLabelLambda((byte)8));
   public static final ComposableLambda slot96 = new ComposableLambdaImpl(1626633220, false, new StaticLabelLambda((byte)10));
   public static final ComposableLambda slot97 = new ComposableLambdaImpl(-8554218, false, new StaticLabelLambda((byte)11));
   public static final ComposableLambda slot98 = new ComposableLambdaImpl(514846231, false, new StaticLabelLambda((byte)12));
   public static final ComposableLambda slot99 = new ComposableLambdaImpl(-1651345725, false, new StaticLabelLambda((byte)13));
   public static final ComposableLambda slot100 = new ComposableLambdaImpl(375466628, false, new StaticLabelLambda((byte)14));
   public static final ComposableLambda slot101 = new ComposableLambdaImpl(1422750106, false, new StaticLabelLambda((byte)19));
   public static final ComposableLambda slot102 = new ComposableLambdaImpl(688199899, false, new DoubleFactory((byte)0));
   public static final ComposableLambda slot103 = new ComposableLambdaImpl(-1315953121, false, new DoubleFactory((byte)11));
   public static final ComposableLambda slot104 = new ComposableLambdaImpl(237569333, false, new DoubleFactory((byte)21));
   public static final ComposableLambda slot105 = new ComposableLambdaImpl(-69336511, false, new ResourceContentLambda((byte)0));
   public static final ComposableLambda slot106 = new ComposableLambdaImpl(1331693649, false, new ResourceContentLambda((byte)10));
   public static final ComposableLambda slot107 = new ComposableLambdaImpl(152529324, false, new ResourceContentLambda((byte)20));
   public static final ComposableLambda slot108 = new ComposableLambdaImpl(2004375573, false, new ResourceContentLambda((byte)29));
   public static final ComposableLambda slot109 = new ComposableLambdaImpl(-1101708458, false, new ActionLambda2((byte)9));
   public static final ComposableLambda slot110 = new ComposableLambdaImpl(411147816, false, new IntFactory((byte)4));
   public static final ComposableLambda slot111 = new ComposableLambdaImpl(-1687529261, false, new IntFactory((byte)26));
   public static final ComposableLambda slot112 = new ComposableLambdaImpl(-498645996, false, new ComposableSwitchLambda2((byte)7));
   public static final ComposableLambda slot113 = new ComposableLambdaImpl(1014210278, false, new ComposableSwitchLambda2((byte)17));
   public static final ComposableLambda slot114 = new ComposableLambdaImpl(-1027833433, false, new ComposableSwitchLambda2((byte)28));
   public static final ComposableLambda slot115 = new ComposableLambdaImpl(221742696, false, new StaticLabelLambda((byte)9));
   public static final ComposableLambda slot116 = new ComposableLambdaImpl(-1517810630, false, new StaticLabelLambda((byte)16));
   public static final ComposableLambda slot117 = new ComposableLambdaImpl(1547132240, false, new StaticLabelLambda((byte)17));
   public static final ComposableLambda slot118 = new ComposableLambdaImpl(-201050671, false, new StaticLabelLambda((byte)18));
   public static final ComposableLambda slot119 = new ComposableLambdaImpl(-1084466799, false, new StaticLabelLambda((byte)20));
   public static final ComposableLambda slot120 = new ComposableLambdaImpl(104416466, false, new StaticLabelLambda((byte)21));
   public static final ComposableLambda slot121 = new ComposableLambdaImpl(1617272740, false, new StaticLabelLambda((byte)23));
   public static final ComposableLambda slot122 = new ComposableLambdaImpl(2095447994, false, new StaticLabelLambda((byte)24));
   public static final ComposableLambda slot123 = new ComposableLambdaImpl(-2144002373, false, new StaticLabelLambda((byte)25));
   public static final ComposableLambda slot124 = new ComposableLambdaImpl(11930893, false, new StaticLabelLambda((byte)26));
   public static final ComposableLambda slot125 = new ComposableLambdaImpl(1309925754, false, new StaticLabelLambda((byte)27));
   public static final ComposableLambda slot126 = new ComposableLambdaImpl(-2113525771, false, new StaticLabelLambda((byte)28));
   public static final ComposableLambda slot127 = new ComposableLambdaImpl(1874535681, false, new StaticLabelLambda((byte)29));
   public static final ComposableLambda slot128 = new ComposableLambdaImpl(1732112938, false, new DoubleFactory((byte)1));
   public static final ComposableLambda slot129 = new ComposableLambdaImpl(1230538182, false, new DoubleFactory((byte)2));
   public static final ComposableLambda slot130 = new ComposableLambdaImpl(-1814852985, false, new DoubleFactory((byte)3));
   public static final ComposableLambda slot131 = new ComposableLambdaImpl(740560985, false, new DoubleFactory((byte)5));
   public static final ComposableLambda slot132 = new ComposableLambdaImpl(-2068815789, false, new DoubleFactory((byte)6));
   /**
    * Slots 133 through 176 have no initializer, so Java treats them as blank finals: the static
    * block below must assign each exactly once before it ends, or compilation fails. A new slot
    * declared here needs a matching assignment there.
    */
   public static final ComposableLambda slot133;
   public static final ComposableLambda slot134;
   public static final ComposableLambda slot135;
   public static final ComposableLambda slot136;
   public static final ComposableLambda slot137;
   public static final ComposableLambda slot138;
   public static final ComposableLambda slot139;
   public static final ComposableLambda slot140;
   public static final ComposableLambda slot141;
   public static final ComposableLambda slot142;
   public static final ComposableLambda slot143;
   public static final ComposableLambda slot144;
   public static final ComposableLambda slot145;
   public static final ComposableLambda slot146;
   public static final ComposableLambda slot147;
   public static final ComposableLambda slot148;
   public static final ComposableLambda slot149;
   public static final ComposableLambda slot150;
   public static final ComposableLambda slot151;
   public static final ComposableLambda slot152;
   public static final ComposableLambda slot153;
   public static final ComposableLambda slot154;
   public static final ComposableLambda slot155;
   public static final ComposableLambda slot156;
   public static final ComposableLambda slot157;
   public static final ComposableLambda slot158;
   public static final ComposableLambda slot159;
   public static final ComposableLambda slot160;
   public static final ComposableLambda slot161;
   public static final ComposableLambda slot162;
   public static final ComposableLambda slot163;
   public static final ComposableLambda slot164;
   public static final ComposableLambda slot165;
   public static final ComposableLambda slot166;
   public static final ComposableLambda slot167;
   public static final ComposableLambda slot168;
   public static final ComposableLambda slot169;
   public static final ComposableLambda slot170;
   public static final ComposableLambda slot171;
   public static final ComposableLambda slot172;
   public static final ComposableLambda slot173;
   public static final ComposableLambda slot174;
   public static final ComposableLambda slot175;
   public static final ComposableLambda slot176;

   static {
      // Java runs static field initializers and this block in source order, so slots 1 to 132
      // already hold their instances before these assignments run. These slots go through
      // CoroutineLauncher.createLambda with only a key and a block; unlike the
      // ComposableLambdaImpl slots above, no tracked flag is passed here.
      slot133 = CoroutineLauncher.createLambda(-913866749, new DoubleFactory((byte)7));
      slot134 = CoroutineLauncher.createLambda(1112945604, new DoubleFactory((byte)8));
      slot135 = CoroutineLauncher.createLambda(-1255890260, new DoubleFactory((byte)9));
      slot136 = CoroutineLauncher.createLambda(1253489837, new DoubleFactory((byte)10));
      // Tag 25 of ComposeSwitchLambda sits between DoubleFactory tags 10 and 12, so slot137 is not
      // a DoubleFactory slot even though its neighbours are; DoubleFactory tag 11 lives at
      // slot103.
      slot137 = CoroutineLauncher.createLambda(1741950400, new ComposeSwitchLambda((byte)25));
      slot138 = CoroutineLauncher.createLambda(854859116, new DoubleFactory((byte)12));
      slot139 = CoroutineLauncher.createLambda(1095913163, new DoubleFactory((byte)13));
      slot140 = CoroutineLauncher.createLambda(562857187, new DoubleFactory((byte)14));
      slot141 = CoroutineLauncher.createLambda(-1999320952, new DoubleFactory((byte)16));
      slot142 = CoroutineLauncher.createLambda(-1917880281, new DoubleFactory((byte)17));
      slot143 = CoroutineLauncher.createLambda(910462189, new DoubleFactory((byte)18));
      slot144 = CoroutineLauncher.createLambda(1594451788, new DoubleFactory((byte)19));
      slot145 = CoroutineLauncher.createLambda(-82524828, new DoubleFactory((byte)20));
      slot146 = CoroutineLauncher.createLambda(101483523, new DoubleFactory((byte)22));
      slot147 = CoroutineLauncher.createLambda(-690056463, new DoubleFactory((byte)23));
      // Slots 148 and 149 carry ComposeSwitchLambda tags 26 and 27. DoubleFactory resumes at
      // slot150 with tag 24 and runs on to 29, skipping 25 because that tag sits at slot15.
      slot148 = CoroutineLauncher.createLambda(-7178564, new ComposeSwitchLambda((byte)26));
      slot149 = CoroutineLauncher.createLambda(1575645934, new ComposeSwitchLambda((byte)27));
      slot150 = CoroutineLauncher.createLambda(-785326859, new DoubleFactory((byte)24));
      slot151 = CoroutineLauncher.createLambda(-1257432630, new DoubleFactory((byte)26));
      slot152 = CoroutineLauncher.createLambda(-1040697733, new DoubleFactory((byte)27));
      slot153 = CoroutineLauncher.createLambda(207543024, new DoubleFactory((byte)28));
      slot154 = CoroutineLauncher.createLambda(369736963, new DoubleFactory((byte)29));
      // From here ResourceContentLambda fills its remaining nineteen tags, with
      // ComposeSwitchLambda tags 28 and 29 placed among them at slot163 and slot171.
      slot155 = CoroutineLauncher.createLambda(-277716748, new ResourceContentLambda((byte)1));
      slot156 = CoroutineLauncher.createLambda(-1137034470, new ResourceContentLambda((byte)2));
      slot157 = CoroutineLauncher.createLambda(988468547, new ResourceContentLambda((byte)3));
      slot158 = CoroutineLauncher.createLambda(432821151, new ResourceContentLambda((byte)4));
      slot159 = CoroutineLauncher.createLambda(-185202631, new ResourceContentLambda((byte)5));
      slot160 = CoroutineLauncher.createLambda(934751806, new ResourceContentLambda((byte)6));
      slot161 = CoroutineLauncher.createLambda(-567875915, new ResourceContentLambda((byte)8));
      slot162 = CoroutineLauncher.createLambda(985211446, new ResourceContentLambda((byte)9));
      slot163 = CoroutineLauncher.createLambda(-909867668, new ComposeSwitchLambda((byte)28));
      slot164 = CoroutineLauncher.createLambda(-1096380599, new ResourceContentLambda((byte)11));
      slot165 = CoroutineLauncher.createLambda(678413298, new ResourceContentLambda((byte)12));
      slot166 = CoroutineLauncher.createLambda(-1589234834, new ResourceContentLambda((byte)13));
      slot167 = CoroutineLauncher.createLambda(-978694959, new ResourceContentLambda((byte)14));
      slot168 = CoroutineLauncher.createLambda(1659164080, new ResourceContentLambda((byte)15));
      slot169 = CoroutineLauncher.createLambda(-1446445344, new ResourceContentLambda((byte)16));
      slot170 = CoroutineLauncher.createLambda(2121877961, new ResourceContentLambda((byte)17));
      slot171 = CoroutineLauncher.createLambda(-970817060, new ComposeSwitchLambda((byte)29));
      slot172 = CoroutineLauncher.createLambda(-392699009, new ResourceContentLambda((byte)19));
      // The only ResourceRenderer assignment in the static block; that class's tags 1 and 2 are at
      // slots 2 and 3.
      slot173 = CoroutineLauncher.createLambda(-1267909099, new ResourceRenderer((byte)0));
      slot174 = CoroutineLauncher.createLambda(-526118702, new ResourceContentLambda((byte)21));
      slot175 = CoroutineLauncher.createLambda(-1554241971, new ResourceContentLambda((byte)22));
      // Final assignment: after it all 44 blank finals from slot133 to slot176 are set, satisfying
      // the definite-assignment rule for the class.
      slot176 = CoroutineLauncher.createLambda(1814324115, new ResourceContentLambda((byte)23));
   }
}
