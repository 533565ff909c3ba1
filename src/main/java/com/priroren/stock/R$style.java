/*
 * Maps 651 style names to int resource identifiers, each a public static final field of a final
 * class whose private constructor leaves it with no instances and no methods to call. Nothing here
 * runs: a caller reads a field such as R$style.AppTheme and gets a plain int of the kind Android
 * APIs that take a style resource expect, so the only shared state is these fixed numbers. Every
 * value lies between 2131755008 and 2131755658, a span of exactly 651 numbers, one per constant.
 * Declaration order and numeric order disagree in several places, so code must refer to a style by
 * its field name, never by its position or by arithmetic on a neighbour's value.
 */
package com.priroren.stock;

/**
 * Because the class is final it cannot be subclassed, and because each field is a static final int
 * set from a literal, Java treats every one as a compile-time constant: a class that reads
 * AppTheme gets the number 2131755020 copied into its own bytecode at its own compile time. A
 * changed value here therefore reaches such a class only after that class is compiled again. The
 * same property lets these constants serve as case labels in a switch statement.
 */
public final class R$style {
  /**
   * ATAppTheme holds the lowest value in the class, 2131755008, which is 0x7F100000 in
   * hexadecimal. Android resource identifiers use the well-known 0xPPTTEEEE layout, so 0x7F is the
   * package byte, 0x10 the type byte and 0x0000 the entry index. The highest value, 2131755658, is
   * only 650 above this one, so every constant here shares the 0x7F10 upper half and differs only
   * in its low 16 bits.
   */
  public static final int ATAppTheme = 2131755008;
  
  /**
   * AlertDialogCustom is 2131755012, entry offset 4 from ATAppTheme, yet it is declared ahead of
   * AlertDialog_AppCompat at offset 1. Numerically the three underscore-joined AlertDialog_ names
   * come first (offsets 1 to 3), then AlertDialogCustom and AlertDialogStyle (offsets 4 and 5),
   * the reverse of how they are declared. A value can never be inferred from where a field sits in
   * this list.
   */
  public static final int AlertDialogCustom = 2131755012;
  
  public static final int AlertDialogStyle = 2131755013;
  
  /**
   * AlertDialog_AppCompat, AlertDialog_AppCompat_Light and AlertDialog_SkinCompat take the
   * consecutive values 2131755009, 2131755010 and 2131755011, the only values between ATAppTheme
   * and AlertDialogCustom. Moving these lines around changes nothing, since each field carries its
   * own literal rather than a position-based number.
   */
  public static final int AlertDialog_AppCompat = 2131755009;
  
  public static final int AlertDialog_AppCompat_Light = 2131755010;
  
  public static final int AlertDialog_SkinCompat = 2131755011;
  
  /**
   * AnimationFade is 2131755018 (offset 10), declared before the four Animation_ constants yet
   * larger than all of them, which run from 2131755014 to 2131755017. It repeats the AlertDialog
   * pattern: the underscore-joined names hold the lower numbers and the plain name follows right
   * after them.
   */
  public static final int AnimationFade = 2131755018;
  
  public static final int Animation_AppCompat_Dialog = 2131755014;
  
  public static final int Animation_AppCompat_DropDownUp = 2131755015;
  
  public static final int Animation_AppCompat_Tooltip = 2131755016;
  
  public static final int Animation_Design_BottomSheetDialog = 2131755017;
  
  /**
   * From AppBaseTheme at 2131755019 through AppTheme1 at 2131755023, declaration order and numeric
   * order agree, each value one above the last: AppTheme 2131755020, AppTheme_Base 2131755021,
   * AppTheme_PopupOverlay 2131755022. The declaration order is not a plain ASCII sort of the
   * names, since ASCII puts the digit 1 before the underscore, yet AppTheme_PopupOverlay is
   * declared ahead of AppTheme1.
   */
  public static final int AppBaseTheme = 2131755019;
  
  public static final int AppTheme = 2131755020;
  
  public static final int AppTheme_Base = 2131755021;
  
  public static final int AppTheme_PopupOverlay = 2131755022;
  
  public static final int AppTheme1 = 2131755023;
  
  /**
   * BaseATAppTheme is 2131755213 (offset 205), far above the Base_ constants declared around it,
   * which start at 2131755024. It sits numerically just after
   * Base_Widget_MaterialComponents_TextInputLayout (2131755212) and just before Base_Translucent
   * (2131755214), so grouping by name prefix does not predict its value.
   */
  public static final int BaseATAppTheme = 2131755213;
  
  public static final int Base_AlertDialog_AppCompat = 2131755024;
  
  public static final int Base_AlertDialog_AppCompat_Light = 2131755025;
  
  public static final int Base_Animation_AppCompat_Dialog = 2131755026;
  
  public static final int Base_Animation_AppCompat_DropDownUp = 2131755027;
  
  public static final int Base_Animation_AppCompat_Tooltip = 2131755028;
  
  /**
   * Base_CardView is 2131755029 (offset 21), a different number from CardView (2131755215) and
   * Widget_MaterialComponents_CardView (2131755548). Names that share a word still select distinct
   * styles, so swapping one for another changes which style is applied.
   */
  public static final int Base_CardView = 2131755029;
  
  /**
   * Base_DialogWindowTitleBackground_AppCompat is 2131755031 while the next declared field,
   * Base_DialogWindowTitle_AppCompat, is 2131755030, one lower. As in the AlertDialog and
   * Animation groups, the name that continues with an underscore holds the lower number even
   * though it is declared second.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2131755031;
  
  public static final int Base_DialogWindowTitle_AppCompat = 2131755030;
  
  /**
   * The 48 Base_TextAppearance_ constants from here down to
   * Base_TextAppearance_Widget_AppCompat_Toolbar_Title fill 2131755032 to 2131755079 with no gaps,
   * each exactly one above the field declared before it. For example
   * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large, the fourteenth of the run, is
   * 2131755032 plus 13, which is 2131755045.
   */
  public static final int Base_TextAppearance_AppCompat = 2131755032;
  
  public static final int Base_TextAppearance_AppCompat_Body1 = 2131755033;
  
  public static final int Base_TextAppearance_AppCompat_Body2 = 2131755034;
  
  public static final int Base_TextAppearance_AppCompat_Button = 2131755035;
  
  public static final int Base_TextAppearance_AppCompat_Caption = 2131755036;
  
  public static final int Base_TextAppearance_AppCompat_Display1 = 2131755037;
  
  public static final int Base_TextAppearance_AppCompat_Display2 = 2131755038;
  
  public static final int Base_TextAppearance_AppCompat_Display3 = 2131755039;
  
  public static final int Base_TextAppearance_AppCompat_Display4 = 2131755040;
  
  public static final int Base_TextAppearance_AppCompat_Headline = 2131755041;
  
  public static final int Base_TextAppearance_AppCompat_Inverse = 2131755042;
  
  public static final int Base_TextAppearance_AppCompat_Large = 2131755043;
  
  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131755044;
  
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755045;
  
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755046;
  
  public static final int Base_TextAppearance_AppCompat_Medium = 2131755047;
  
  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131755048;
  
  public static final int Base_TextAppearance_AppCompat_Menu = 2131755049;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult = 2131755050;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131755051;
  
  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131755052;
  
  public static final int Base_TextAppearance_AppCompat_Small = 2131755053;
  
  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131755054;
  
  public static final int Base_TextAppearance_AppCompat_Subhead = 2131755055;
  
  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131755056;
  
  public static final int Base_TextAppearance_AppCompat_Title = 2131755057;
  
  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131755058;
  
  public static final int Base_TextAppearance_AppCompat_Tooltip = 2131755059;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755060;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755061;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755062;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755063;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755064;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755065;
  
  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755066;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131755067;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755068;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131755069;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131755070;
  
  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131755071;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755072;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755073;
  
  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755074;
  
  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131755075;
  
  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755076;
  
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755077;
  
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755078;
  
  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755079;
  
  /**
   * Base_ThemeOverlay_AppCompat is 2131755111 (offset 103), declared before the Base_Theme_ group
   * yet numerically after all of it. The nine Base_ThemeOverlay_ constants take 2131755111 to
   * 2131755119, while the Base_Theme_ constants declared below take the lower range 2131755080 to
   * 2131755110.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2131755111;
  
  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131755112;
  
  public static final int Base_ThemeOverlay_AppCompat_Dark = 2131755113;
  
  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131755114;
  
  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131755115;
  
  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131755116;
  
  public static final int Base_ThemeOverlay_AppCompat_Light = 2131755117;
  
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131755118;
  
  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755119;
  
  /**
   * Base_Theme_AppCompat is 2131755080 (offset 72). The 31 Base_Theme_ constants from here to
   * Base_Theme_MaterialComponents_Light_Dialog_MinWidth cover 2131755080 to 2131755110 exactly, so
   * they and the nine Base_ThemeOverlay_ constants above form one block of 40 values, ending at
   * 2131755119.
   */
  public static final int Base_Theme_AppCompat = 2131755080;
  
  public static final int Base_Theme_AppCompat_CompactMenu = 2131755081;
  
  public static final int Base_Theme_AppCompat_Dialog = 2131755082;
  
  /**
   * Base_Theme_AppCompat_DialogWhenLarge is 2131755086, declared before Dialog_Alert (2131755083),
   * Dialog_FixedSize (2131755084) and Dialog_MinWidth (2131755085) but numerically after all
   * three. Reading these four lines top to bottom gives 86, 83, 84, 85 in the last two digits, not
   * an ascending sequence.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131755086;
  
  public static final int Base_Theme_AppCompat_Dialog_Alert = 2131755083;
  
  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131755084;
  
  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131755085;
  
  public static final int Base_Theme_AppCompat_Light = 2131755087;
  
  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131755088;
  
  public static final int Base_Theme_AppCompat_Light_Dialog = 2131755089;
  
  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131755093;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131755090;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131755091;
  
  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131755092;
  
  /**
   * The Base_Theme_MaterialComponents group repeats the same ordering: Dialog is 2131755097,
   * DialogWhenLarge 2131755101, and the Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth
   * variants declared after it take 2131755098 to 2131755100. The base name itself, 2131755094, is
   * the smallest in the group.
   */
  public static final int Base_Theme_MaterialComponents = 2131755094;
  
  public static final int Base_Theme_MaterialComponents_Bridge = 2131755095;
  
  public static final int Base_Theme_MaterialComponents_CompactMenu = 2131755096;
  
  public static final int Base_Theme_MaterialComponents_Dialog = 2131755097;
  
  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131755101;
  
  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131755098;
  
  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131755099;
  
  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131755100;
  
  public static final int Base_Theme_MaterialComponents_Light = 2131755102;
  
  public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131755103;
  
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131755104;
  
  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755105;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131755106;
  
  /**
   * Base_Theme_MaterialComponents_Light_DialogWhenLarge is 2131755110, the top of the Base_Theme_
   * range, while the Light_Dialog_Alert, Light_Dialog_FixedSize and Light_Dialog_MinWidth
   * constants declared after it are 2131755107 to 2131755109.
   */
  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131755110;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131755107;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131755108;
  
  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131755109;
  
  /**
   * Base_Translucent is 2131755214 (offset 206), one above BaseATAppTheme and one below CardView
   * (2131755215). Like BaseATAppTheme it lies outside the 2131755024 to 2131755212 range taken by
   * the other Base_ constants.
   */
  public static final int Base_Translucent = 2131755214;
  
  /**
   * The Base_V14_ThemeOverlay_ pair, 2131755127 and 2131755128, is declared before the seven
   * Base_V14_Theme_ constants but sits numerically after them, since those take 2131755120 to
   * 2131755126. Together the nine Base_V14_ values fill 2131755120 to 2131755128 without a gap.
   */
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131755127;
  
  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755128;
  
  public static final int Base_V14_Theme_MaterialComponents = 2131755120;
  
  public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131755121;
  
  public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131755122;
  
  public static final int Base_V14_Theme_MaterialComponents_Light = 2131755123;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131755124;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755125;
  
  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131755126;
  
  /**
   * Base_V21_ThemeOverlay_AppCompat_Dialog is 2131755133, above the four Base_V21_Theme_ constants
   * declared after it (2131755129 to 2131755132). The Base_V22_, Base_V23_, Base_V26_ and
   * Base_V28_ constants that follow then rise one at a time from 2131755134 to 2131755142 in the
   * order they are declared.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131755133;
  
  public static final int Base_V21_Theme_AppCompat = 2131755129;
  
  public static final int Base_V21_Theme_AppCompat_Dialog = 2131755130;
  
  public static final int Base_V21_Theme_AppCompat_Light = 2131755131;
  
  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131755132;
  
  public static final int Base_V22_Theme_AppCompat = 2131755134;
  
  public static final int Base_V22_Theme_AppCompat_Light = 2131755135;
  
  public static final int Base_V23_Theme_AppCompat = 2131755136;
  
  public static final int Base_V23_Theme_AppCompat_Light = 2131755137;
  
  public static final int Base_V26_Theme_AppCompat = 2131755138;
  
  public static final int Base_V26_Theme_AppCompat_Light = 2131755139;
  
  public static final int Base_V26_Widget_AppCompat_Toolbar = 2131755140;
  
  public static final int Base_V28_Theme_AppCompat = 2131755141;
  
  public static final int Base_V28_Theme_AppCompat_Light = 2131755142;
  
  /**
   * Base_V7_ThemeOverlay_AppCompat_Dialog is 2131755147, while the four Base_V7_Theme_ constants
   * below it are 2131755143 to 2131755146 and the three Base_V7_Widget_ constants continue at
   * 2131755148 to 2131755150, so within the V7 group only the overlay line is out of numeric
   * order.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131755147;
  
  public static final int Base_V7_Theme_AppCompat = 2131755143;
  
  public static final int Base_V7_Theme_AppCompat_Dialog = 2131755144;
  
  public static final int Base_V7_Theme_AppCompat_Light = 2131755145;
  
  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131755146;
  
  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131755148;
  
  public static final int Base_V7_Widget_AppCompat_EditText = 2131755149;
  
  public static final int Base_V7_Widget_AppCompat_Toolbar = 2131755150;
  
  /**
   * Base_Widget_AppCompat_ActionBar is 2131755151 (offset 143). The 62 Base_Widget_ constants from
   * here to Base_Widget_MaterialComponents_TextInputLayout cover 2131755151 to 2131755212, and
   * BaseATAppTheme then continues the sequence at 2131755213.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 2131755151;
  
  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131755152;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131755153;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131755154;
  
  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131755155;
  
  public static final int Base_Widget_AppCompat_ActionButton = 2131755156;
  
  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131755157;
  
  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131755158;
  
  public static final int Base_Widget_AppCompat_ActionMode = 2131755159;
  
  public static final int Base_Widget_AppCompat_ActivityChooserView = 2131755160;
  
  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131755161;
  
  public static final int Base_Widget_AppCompat_Button = 2131755162;
  
  /**
   * Base_Widget_AppCompat_ButtonBar is 2131755168 and its AlertDialog variant 2131755169, both
   * above the five Base_Widget_AppCompat_Button_ constants declared after them, which run
   * 2131755163 to 2131755167. Base_Widget_AppCompat_Button itself, 2131755162, is the lowest of
   * this set.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 2131755168;
  
  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131755169;
  
  public static final int Base_Widget_AppCompat_Button_Borderless = 2131755163;
  
  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131755164;
  
  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755165;
  
  public static final int Base_Widget_AppCompat_Button_Colored = 2131755166;
  
  public static final int Base_Widget_AppCompat_Button_Small = 2131755167;
  
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131755170;
  
  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131755171;
  
  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131755172;
  
  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131755173;
  
  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131755174;
  
  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131755175;
  
  public static final int Base_Widget_AppCompat_EditText = 2131755176;
  
  public static final int Base_Widget_AppCompat_ImageButton = 2131755177;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2131755178;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131755179;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131755180;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131755181;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755182;
  
  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131755183;
  
  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131755184;
  
  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131755185;
  
  public static final int Base_Widget_AppCompat_ListMenuView = 2131755186;
  
  public static final int Base_Widget_AppCompat_ListPopupWindow = 2131755187;
  
  public static final int Base_Widget_AppCompat_ListView = 2131755188;
  
  public static final int Base_Widget_AppCompat_ListView_DropDown = 2131755189;
  
  public static final int Base_Widget_AppCompat_ListView_Menu = 2131755190;
  
  public static final int Base_Widget_AppCompat_PopupMenu = 2131755191;
  
  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131755192;
  
  public static final int Base_Widget_AppCompat_PopupWindow = 2131755193;
  
  public static final int Base_Widget_AppCompat_ProgressBar = 2131755194;
  
  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131755195;
  
  public static final int Base_Widget_AppCompat_RatingBar = 2131755196;
  
  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131755197;
  
  public static final int Base_Widget_AppCompat_RatingBar_Small = 2131755198;
  
  public static final int Base_Widget_AppCompat_SearchView = 2131755199;
  
  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131755200;
  
  public static final int Base_Widget_AppCompat_SeekBar = 2131755201;
  
  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131755202;
  
  public static final int Base_Widget_AppCompat_Spinner = 2131755203;
  
  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131755204;
  
  public static final int Base_Widget_AppCompat_TextView = 2131755205;
  
  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131755206;
  
  public static final int Base_Widget_AppCompat_Toolbar = 2131755207;
  
  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131755208;
  
  public static final int Base_Widget_Design_TabLayout = 2131755209;
  
  public static final int Base_Widget_MaterialComponents_Chip = 2131755210;
  
  public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131755211;
  
  public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131755212;
  
  /**
   * CardView is 2131755215 (offset 207). From here the three CardView constants and the constants
   * through DividerTheme rise one by one in declaration order: CardView_Dark 2131755216,
   * CardView_Light 2131755217, ClickToast 2131755218 and so on up to DividerTheme at 2131755231.
   */
  public static final int CardView = 2131755215;
  
  public static final int CardView_Dark = 2131755216;
  
  public static final int CardView_Light = 2131755217;
  
  public static final int ClickToast = 2131755218;
  
  public static final int CtAuthDialog = 2131755219;
  
  public static final int CustomCheckboxTheme = 2131755220;
  
  public static final int DefaultListViewStyle = 2131755221;
  
  public static final int DefaultTextStyle = 2131755222;
  
  public static final int DefaultTextStyle_Content = 2131755223;
  
  public static final int DefaultTextStyle_Name = 2131755224;
  
  public static final int DialogActivity = 2131755225;
  
  public static final int DialogAnim = 2131755226;
  
  public static final int DialogNoAnim = 2131755227;
  
  public static final int DividerHorizontal = 2131755228;
  
  public static final int DividerHorizontalNoSkin = 2131755229;
  
  public static final int DividerHorizontalWithSkin = 2131755230;
  
  public static final int DividerTheme = 2131755231;
  
  /**
   * LightBlackTheme (2131755232), LoadDialogOneKey (2131755233) and LoginCheckboxTheme
   * (2131755234) continue the one-step sequence directly after DividerTheme, so this stretch from
   * CardView onward has no gaps in declaration order until the MD_ group below.
   */
  public static final int LightBlackTheme = 2131755232;
  
  public static final int LoadDialogOneKey = 2131755233;
  
  public static final int LoginCheckboxTheme = 2131755234;
  
  public static final int MD_ActionButton = 2131755235;
  
  /**
   * MD_ActionButtonStacked is 2131755237, declared before MD_ActionButton_Text yet one above it
   * (2131755236), with MD_ActionButton at 2131755235. The underscore-joined name again takes the
   * lower number, which places MD_ActionButton_Text between the other two numerically.
   */
  public static final int MD_ActionButtonStacked = 2131755237;
  
  public static final int MD_ActionButton_Text = 2131755236;
  
  public static final int MD_Dark = 2131755238;
  
  public static final int MD_Light = 2131755239;
  
  public static final int MD_WindowAnimation = 2131755240;
  
  /**
   * MIS_NO_ACTIONBAR is 2131755241, between MD_WindowAnimation (2131755240) and MyDialog
   * (2131755242), so this all-capitals name is ordered both in declaration and in value as though
   * its letters were compared one by one with the mixed-case names around it.
   */
  public static final int MIS_NO_ACTIONBAR = 2131755241;
  
  public static final int MyDialog = 2131755242;
  
  public static final int MyDialogStyle = 2131755243;
  
  public static final int MyProgressDiaglog = 2131755244;
  
  public static final int NavigationStyle = 2131755245;
  
  public static final int OverflowMenu = 2131755246;
  
  /**
   * Permission is 2131755247 and its three Permission_Theme variants follow at 2131755248,
   * 2131755249 and 2131755250 in declaration order. Here the shorter name comes first in both
   * orders, since no name in this group is a plain continuation of another without an underscore.
   */
  public static final int Permission = 2131755247;
  
  public static final int Permission_Theme = 2131755248;
  
  public static final int Permission_Theme_Activity = 2131755249;
  
  public static final int Permission_Theme_Dialog = 2131755250;
  
  /**
   * The 14 Platform_ constants from here to Platform_Widget_AppCompat_Spinner fill 2131755251 to
   * 2131755264, each one above the line before. Platform_MaterialComponents_Dialog, the fourth, is
   * 2131755251 plus 3, which is 2131755254.
   */
  public static final int Platform_AppCompat = 2131755251;
  
  public static final int Platform_AppCompat_Light = 2131755252;
  
  public static final int Platform_MaterialComponents = 2131755253;
  
  public static final int Platform_MaterialComponents_Dialog = 2131755254;
  
  public static final int Platform_MaterialComponents_Light = 2131755255;
  
  public static final int Platform_MaterialComponents_Light_Dialog = 2131755256;
  
  public static final int Platform_ThemeOverlay_AppCompat = 2131755257;
  
  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131755258;
  
  public static final int Platform_ThemeOverlay_AppCompat_Light = 2131755259;
  
  public static final int Platform_V21_AppCompat = 2131755260;
  
  public static final int Platform_V21_AppCompat_Light = 2131755261;
  
  public static final int Platform_V25_AppCompat = 2131755262;
  
  public static final int Platform_V25_AppCompat_Light = 2131755263;
  
  public static final int Platform_Widget_AppCompat_Spinner = 2131755264;
  
  /**
   * RtlOverlay_DialogWindowTitle_AppCompat is 2131755265 (offset 257). The RtlOverlay_ constants
   * rise one at a time through RtlOverlay_Widget_AppCompat_PopupMenuItem_Title at 2131755273,
   * after which declaration order and value part ways for the search entries below.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131755265;
  
  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131755266;
  
  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131755267;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131755268;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131755269;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131755270;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131755271;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131755272;
  
  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131755273;
  
  /**
   * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 2131755279, declared before the five
   * Search_DropDown constants yet above all of them, which take 2131755274 to 2131755278. Together
   * they fill 2131755274 to 2131755279, and the RtlUnderlay_ pair then continues at 2131755280.
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131755279;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131755274;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131755275;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131755276;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131755277;
  
  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131755278;
  
  /**
   * RtlUnderlay_Widget_AppCompat_ActionButton and its Overflow variant are 2131755280 and
   * 2131755281, directly after the RtlOverlay_ block, and StartTheme follows at 2131755282.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131755280;
  
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131755281;
  
  public static final int StartTheme = 2131755282;
  
  /**
   * TextAppearance is 2131755283 (offset 275). The 88 constants from here to
   * TextAppearance_Widget_AppCompat_Toolbar_Title fill 2131755283 to 2131755370 strictly in
   * declaration order, the longest such run in the class; for instance
   * TextAppearance_Compat_Notification, 50 lines into the run, is 2131755283 plus 49, which is
   * 2131755332.
   */
  public static final int TextAppearance = 2131755283;
  
  public static final int TextAppearance_AppCompat = 2131755284;
  
  public static final int TextAppearance_AppCompat_Body1 = 2131755285;
  
  public static final int TextAppearance_AppCompat_Body2 = 2131755286;
  
  public static final int TextAppearance_AppCompat_Button = 2131755287;
  
  public static final int TextAppearance_AppCompat_Caption = 2131755288;
  
  public static final int TextAppearance_AppCompat_Display1 = 2131755289;
  
  public static final int TextAppearance_AppCompat_Display2 = 2131755290;
  
  public static final int TextAppearance_AppCompat_Display3 = 2131755291;
  
  public static final int TextAppearance_AppCompat_Display4 = 2131755292;
  
  public static final int TextAppearance_AppCompat_Headline = 2131755293;
  
  public static final int TextAppearance_AppCompat_Inverse = 2131755294;
  
  public static final int TextAppearance_AppCompat_Large = 2131755295;
  
  public static final int TextAppearance_AppCompat_Large_Inverse = 2131755296;
  
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131755297;
  
  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131755298;
  
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131755299;
  
  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131755300;
  
  public static final int TextAppearance_AppCompat_Medium = 2131755301;
  
  public static final int TextAppearance_AppCompat_Medium_Inverse = 2131755302;
  
  public static final int TextAppearance_AppCompat_Menu = 2131755303;
  
  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131755304;
  
  public static final int TextAppearance_AppCompat_SearchResult_Title = 2131755305;
  
  public static final int TextAppearance_AppCompat_Small = 2131755306;
  
  public static final int TextAppearance_AppCompat_Small_Inverse = 2131755307;
  
  public static final int TextAppearance_AppCompat_Subhead = 2131755308;
  
  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131755309;
  
  public static final int TextAppearance_AppCompat_Title = 2131755310;
  
  public static final int TextAppearance_AppCompat_Title_Inverse = 2131755311;
  
  public static final int TextAppearance_AppCompat_Tooltip = 2131755312;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131755313;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131755314;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131755315;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131755316;
  
  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131755317;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131755318;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131755319;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131755320;
  
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131755321;
  
  public static final int TextAppearance_AppCompat_Widget_Button = 2131755322;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131755323;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131755324;
  
  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131755325;
  
  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131755326;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131755327;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131755328;
  
  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131755329;
  
  public static final int TextAppearance_AppCompat_Widget_Switch = 2131755330;
  
  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131755331;
  
  /**
   * The ten TextAppearance_Compat_Notification constants run from 2131755332 to 2131755341; each
   * _Media variant is exactly one above the constant declared before it, for example Info is
   * 2131755333 and Info_Media 2131755334.
   */
  public static final int TextAppearance_Compat_Notification = 2131755332;
  
  public static final int TextAppearance_Compat_Notification_Info = 2131755333;
  
  public static final int TextAppearance_Compat_Notification_Info_Media = 2131755334;
  
  public static final int TextAppearance_Compat_Notification_Line2 = 2131755335;
  
  public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755336;
  
  public static final int TextAppearance_Compat_Notification_Media = 2131755337;
  
  public static final int TextAppearance_Compat_Notification_Time = 2131755338;
  
  public static final int TextAppearance_Compat_Notification_Time_Media = 2131755339;
  
  public static final int TextAppearance_Compat_Notification_Title = 2131755340;
  
  public static final int TextAppearance_Compat_Notification_Title_Media = 2131755341;
  
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131755342;
  
  public static final int TextAppearance_Design_Counter = 2131755343;
  
  public static final int TextAppearance_Design_Counter_Overflow = 2131755344;
  
  public static final int TextAppearance_Design_Error = 2131755345;
  
  public static final int TextAppearance_Design_HelperText = 2131755346;
  
  public static final int TextAppearance_Design_Hint = 2131755347;
  
  public static final int TextAppearance_Design_Snackbar_Message = 2131755348;
  
  public static final int TextAppearance_Design_Tab = 2131755349;
  
  /**
   * TextAppearance_First is 2131755350 and TextAppearance_Second 2131755366, sixteen apart because
   * the fifteen TextAppearance_MaterialComponents_ constants declared between them take 2131755351
   * to 2131755365.
   */
  public static final int TextAppearance_First = 2131755350;
  
  public static final int TextAppearance_MaterialComponents_Body1 = 2131755351;
  
  public static final int TextAppearance_MaterialComponents_Body2 = 2131755352;
  
  public static final int TextAppearance_MaterialComponents_Button = 2131755353;
  
  public static final int TextAppearance_MaterialComponents_Caption = 2131755354;
  
  public static final int TextAppearance_MaterialComponents_Chip = 2131755355;
  
  public static final int TextAppearance_MaterialComponents_Headline1 = 2131755356;
  
  public static final int TextAppearance_MaterialComponents_Headline2 = 2131755357;
  
  public static final int TextAppearance_MaterialComponents_Headline3 = 2131755358;
  
  public static final int TextAppearance_MaterialComponents_Headline4 = 2131755359;
  
  public static final int TextAppearance_MaterialComponents_Headline5 = 2131755360;
  
  public static final int TextAppearance_MaterialComponents_Headline6 = 2131755361;
  
  public static final int TextAppearance_MaterialComponents_Overline = 2131755362;
  
  public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131755363;
  
  public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131755364;
  
  public static final int TextAppearance_MaterialComponents_Tab = 2131755365;
  
  public static final int TextAppearance_Second = 2131755366;
  
  public static final int TextAppearance_Small = 2131755367;
  
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131755368;
  
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131755369;
  
  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131755370;
  
  /**
   * ThemeOverlay_AppCompat is 2131755422 (offset 414), declared before every Theme_ constant yet
   * above all of the contiguous Theme_ run, which covers 2131755371 to 2131755420. The 21
   * ThemeOverlay_ constants from here to
   * ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense fill 2131755422 to
   * 2131755442 in declaration order.
   */
  public static final int ThemeOverlay_AppCompat = 2131755422;
  
  public static final int ThemeOverlay_AppCompat_ActionBar = 2131755423;
  
  public static final int ThemeOverlay_AppCompat_Dark = 2131755424;
  
  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131755425;
  
  public static final int ThemeOverlay_AppCompat_DayNight = 2131755426;
  
  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131755427;
  
  public static final int ThemeOverlay_AppCompat_Dialog = 2131755428;
  
  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131755429;
  
  public static final int ThemeOverlay_AppCompat_Light = 2131755430;
  
  public static final int ThemeOverlay_MaterialComponents = 2131755431;
  
  public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131755432;
  
  public static final int ThemeOverlay_MaterialComponents_Dark = 2131755433;
  
  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131755434;
  
  public static final int ThemeOverlay_MaterialComponents_Dialog = 2131755435;
  
  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131755436;
  
  public static final int ThemeOverlay_MaterialComponents_Light = 2131755437;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131755438;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131755439;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131755440;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131755441;
  
  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131755442;
  
  /**
   * Theme_AppCompat is 2131755371 (offset 363). The 50 constants from here to
   * Theme_MaterialComponents_NoActionBar_Bridge cover 2131755371 to 2131755420 without a gap,
   * though a few inside, such as the DialogWhenLarge entries, are declared out of numeric order.
   */
  public static final int Theme_AppCompat = 2131755371;
  
  public static final int Theme_AppCompat_CompactMenu = 2131755372;
  
  public static final int Theme_AppCompat_DayNight = 2131755373;
  
  public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131755374;
  
  public static final int Theme_AppCompat_DayNight_Dialog = 2131755375;
  
  /**
   * Theme_AppCompat_DayNight_DialogWhenLarge is 2131755378, declared before DayNight_Dialog_Alert
   * (2131755376) and DayNight_Dialog_MinWidth (2131755377); the same arrangement recurs for
   * Theme_AppCompat_DialogWhenLarge (2131755383) and Theme_AppCompat_Light_DialogWhenLarge
   * (2131755390).
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131755378;
  
  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131755376;
  
  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131755377;
  
  public static final int Theme_AppCompat_DayNight_NoActionBar = 2131755379;
  
  public static final int Theme_AppCompat_Dialog = 2131755380;
  
  public static final int Theme_AppCompat_DialogWhenLarge = 2131755383;
  
  public static final int Theme_AppCompat_Dialog_Alert = 2131755381;
  
  public static final int Theme_AppCompat_Dialog_MinWidth = 2131755382;
  
  public static final int Theme_AppCompat_Empty = 2131755384;
  
  public static final int Theme_AppCompat_Light = 2131755385;
  
  public static final int Theme_AppCompat_Light_DarkActionBar = 2131755386;
  
  public static final int Theme_AppCompat_Light_Dialog = 2131755387;
  
  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131755390;
  
  public static final int Theme_AppCompat_Light_Dialog_Alert = 2131755388;
  
  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131755389;
  
  public static final int Theme_AppCompat_Light_NoActionBar = 2131755391;
  
  public static final int Theme_AppCompat_NoActionBar = 2131755392;
  
  /**
   * Theme_AppTheme is 2131755393 (offset 385) and AppTheme is 2131755020; the two names differ
   * only by a prefix but are distinct constants, so each selects its own style.
   */
  public static final int Theme_AppTheme = 2131755393;
  
  public static final int Theme_Design = 2131755394;
  
  public static final int Theme_Design_BottomSheetDialog = 2131755395;
  
  public static final int Theme_Design_Light = 2131755396;
  
  public static final int Theme_Design_Light_BottomSheetDialog = 2131755397;
  
  public static final int Theme_Design_Light_NoActionBar = 2131755398;
  
  public static final int Theme_Design_NoActionBar = 2131755399;
  
  public static final int Theme_MaterialComponents = 2131755400;
  
  public static final int Theme_MaterialComponents_BottomSheetDialog = 2131755401;
  
  public static final int Theme_MaterialComponents_Bridge = 2131755402;
  
  public static final int Theme_MaterialComponents_CompactMenu = 2131755403;
  
  public static final int Theme_MaterialComponents_Dialog = 2131755404;
  
  public static final int Theme_MaterialComponents_DialogWhenLarge = 2131755407;
  
  public static final int Theme_MaterialComponents_Dialog_Alert = 2131755405;
  
  public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131755406;
  
  public static final int Theme_MaterialComponents_Light = 2131755408;
  
  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131755409;
  
  public static final int Theme_MaterialComponents_Light_Bridge = 2131755410;
  
  public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131755411;
  
  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131755412;
  
  public static final int Theme_MaterialComponents_Light_Dialog = 2131755413;
  
  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131755416;
  
  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131755414;
  
  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131755415;
  
  public static final int Theme_MaterialComponents_Light_NoActionBar = 2131755417;
  
  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131755418;
  
  public static final int Theme_MaterialComponents_NoActionBar = 2131755419;
  
  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131755420;
  
  /**
   * Theme_Transparent is 2131755443 (offset 435), above every ThemeOverlay_ value and directly
   * below TipDialog (2131755444), even though it is declared among the Theme_ constants.
   */
  public static final int Theme_Transparent = 2131755443;
  
  /**
   * Theme_UMDefault is 2131755421, declared after Theme_Transparent but 22 below it: it fills the
   * single slot between the last Theme_MaterialComponents constant (2131755420) and
   * ThemeOverlay_AppCompat (2131755422).
   */
  public static final int Theme_UMDefault = 2131755421;
  
  /**
   * From TipDialog at 2131755444, the constants again rise one step per line; the next three
   * declared fields take 2131755445, 2131755446 and 2131755447, leading into the Widget_ block.
   */
  public static final int TipDialog = 2131755444;
  
  public static final int TongBiCheckboxTheme = 2131755445;
  
  public static final int UpdateAppDialog = 2131755446;
  
  public static final int WbcfAlertButton = 2131755447;
  
  /**
   * Widget_AppCompat_ActionBar is 2131755448 (offset 440). The 73 Widget_AppCompat_ constants from
   * here to Widget_AppCompat_Toolbar_Button_Navigation cover 2131755448 to 2131755520 with no
   * gaps.
   */
  public static final int Widget_AppCompat_ActionBar = 2131755448;
  
  public static final int Widget_AppCompat_ActionBar_Solid = 2131755449;
  
  public static final int Widget_AppCompat_ActionBar_TabBar = 2131755450;
  
  public static final int Widget_AppCompat_ActionBar_TabText = 2131755451;
  
  public static final int Widget_AppCompat_ActionBar_TabView = 2131755452;
  
  public static final int Widget_AppCompat_ActionButton = 2131755453;
  
  public static final int Widget_AppCompat_ActionButton_CloseMode = 2131755454;
  
  public static final int Widget_AppCompat_ActionButton_Overflow = 2131755455;
  
  public static final int Widget_AppCompat_ActionMode = 2131755456;
  
  public static final int Widget_AppCompat_ActivityChooserView = 2131755457;
  
  public static final int Widget_AppCompat_AutoCompleteTextView = 2131755458;
  
  public static final int Widget_AppCompat_Button = 2131755459;
  
  /**
   * Widget_AppCompat_ButtonBar is 2131755465 and its AlertDialog variant 2131755466, both above
   * the five Widget_AppCompat_Button_ constants declared after them (2131755460 to 2131755464),
   * mirroring the Base_Widget_AppCompat_ButtonBar pair earlier.
   */
  public static final int Widget_AppCompat_ButtonBar = 2131755465;
  
  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131755466;
  
  public static final int Widget_AppCompat_Button_Borderless = 2131755460;
  
  public static final int Widget_AppCompat_Button_Borderless_Colored = 2131755461;
  
  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131755462;
  
  public static final int Widget_AppCompat_Button_Colored = 2131755463;
  
  public static final int Widget_AppCompat_Button_Small = 2131755464;
  
  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131755467;
  
  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131755468;
  
  public static final int Widget_AppCompat_CompoundButton_Switch = 2131755469;
  
  public static final int Widget_AppCompat_DrawerArrowToggle = 2131755470;
  
  public static final int Widget_AppCompat_DropDownItem_Spinner = 2131755471;
  
  public static final int Widget_AppCompat_EditText = 2131755472;
  
  public static final int Widget_AppCompat_ImageButton = 2131755473;
  
  public static final int Widget_AppCompat_Light_ActionBar = 2131755474;
  
  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131755475;
  
  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131755476;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131755477;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131755478;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131755479;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131755480;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131755481;
  
  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131755482;
  
  public static final int Widget_AppCompat_Light_ActionButton = 2131755483;
  
  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131755484;
  
  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131755485;
  
  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131755486;
  
  public static final int Widget_AppCompat_Light_ActivityChooserView = 2131755487;
  
  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131755488;
  
  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131755489;
  
  public static final int Widget_AppCompat_Light_ListPopupWindow = 2131755490;
  
  public static final int Widget_AppCompat_Light_ListView_DropDown = 2131755491;
  
  public static final int Widget_AppCompat_Light_PopupMenu = 2131755492;
  
  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131755493;
  
  public static final int Widget_AppCompat_Light_SearchView = 2131755494;
  
  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131755495;
  
  public static final int Widget_AppCompat_ListMenuView = 2131755496;
  
  public static final int Widget_AppCompat_ListPopupWindow = 2131755497;
  
  public static final int Widget_AppCompat_ListView = 2131755498;
  
  public static final int Widget_AppCompat_ListView_DropDown = 2131755499;
  
  public static final int Widget_AppCompat_ListView_Menu = 2131755500;
  
  public static final int Widget_AppCompat_PopupMenu = 2131755501;
  
  public static final int Widget_AppCompat_PopupMenu_Overflow = 2131755502;
  
  public static final int Widget_AppCompat_PopupWindow = 2131755503;
  
  public static final int Widget_AppCompat_ProgressBar = 2131755504;
  
  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131755505;
  
  public static final int Widget_AppCompat_RatingBar = 2131755506;
  
  public static final int Widget_AppCompat_RatingBar_Indicator = 2131755507;
  
  public static final int Widget_AppCompat_RatingBar_Small = 2131755508;
  
  public static final int Widget_AppCompat_SearchView = 2131755509;
  
  public static final int Widget_AppCompat_SearchView_ActionBar = 2131755510;
  
  public static final int Widget_AppCompat_SeekBar = 2131755511;
  
  public static final int Widget_AppCompat_SeekBar_Discrete = 2131755512;
  
  public static final int Widget_AppCompat_Spinner = 2131755513;
  
  public static final int Widget_AppCompat_Spinner_DropDown = 2131755514;
  
  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131755515;
  
  public static final int Widget_AppCompat_Spinner_Underlined = 2131755516;
  
  public static final int Widget_AppCompat_TextView = 2131755517;
  
  public static final int Widget_AppCompat_TextView_SpinnerItem = 2131755518;
  
  public static final int Widget_AppCompat_Toolbar = 2131755519;
  
  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131755520;
  
  /**
   * Widget_Compat_NotificationActionContainer (2131755521) and NotificationActionText (2131755522)
   * continue straight after the Widget_AppCompat_ run, and the ten Widget_Design_ constants that
   * follow take 2131755523 to 2131755532 in declaration order.
   */
  public static final int Widget_Compat_NotificationActionContainer = 2131755521;
  
  public static final int Widget_Compat_NotificationActionText = 2131755522;
  
  public static final int Widget_Design_AppBarLayout = 2131755523;
  
  public static final int Widget_Design_BottomNavigationView = 2131755524;
  
  public static final int Widget_Design_BottomSheet_Modal = 2131755525;
  
  public static final int Widget_Design_CollapsingToolbar = 2131755526;
  
  public static final int Widget_Design_FloatingActionButton = 2131755527;
  
  public static final int Widget_Design_NavigationView = 2131755528;
  
  public static final int Widget_Design_ScrimInsetsFrameLayout = 2131755529;
  
  public static final int Widget_Design_Snackbar = 2131755530;
  
  public static final int Widget_Design_TabLayout = 2131755531;
  
  public static final int Widget_Design_TextInputLayout = 2131755532;
  
  /**
   * The 36 Widget_MaterialComponents_ constants from here to Widget_MaterialComponents_Toolbar
   * cover 2131755533 to 2131755568, with the chip entries below being the only place in that run
   * where declaration order and value differ.
   */
  public static final int Widget_MaterialComponents_BottomAppBar = 2131755533;
  
  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131755534;
  
  public static final int Widget_MaterialComponents_BottomNavigationView = 2131755535;
  
  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131755536;
  
  public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131755537;
  
  public static final int Widget_MaterialComponents_Button = 2131755538;
  
  public static final int Widget_MaterialComponents_Button_Icon = 2131755539;
  
  public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131755540;
  
  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131755541;
  
  public static final int Widget_MaterialComponents_Button_TextButton = 2131755542;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131755543;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131755544;
  
  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131755545;
  
  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131755546;
  
  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131755547;
  
  public static final int Widget_MaterialComponents_CardView = 2131755548;
  
  /**
   * Widget_MaterialComponents_ChipGroup is 2131755553, declared before the four Chip_ constants
   * but above them, since those take 2131755549 to 2131755552; FloatingActionButton then continues
   * at 2131755554.
   */
  public static final int Widget_MaterialComponents_ChipGroup = 2131755553;
  
  public static final int Widget_MaterialComponents_Chip_Action = 2131755549;
  
  public static final int Widget_MaterialComponents_Chip_Choice = 2131755550;
  
  public static final int Widget_MaterialComponents_Chip_Entry = 2131755551;
  
  public static final int Widget_MaterialComponents_Chip_Filter = 2131755552;
  
  public static final int Widget_MaterialComponents_FloatingActionButton = 2131755554;
  
  public static final int Widget_MaterialComponents_NavigationView = 2131755555;
  
  public static final int Widget_MaterialComponents_Snackbar = 2131755556;
  
  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131755557;
  
  public static final int Widget_MaterialComponents_TabLayout = 2131755558;
  
  public static final int Widget_MaterialComponents_TabLayout_Colored = 2131755559;
  
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131755560;
  
  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131755561;
  
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131755562;
  
  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131755563;
  
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131755564;
  
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131755565;
  
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131755566;
  
  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131755567;
  
  public static final int Widget_MaterialComponents_Toolbar = 2131755568;
  
  /**
   * The eight Widget_MaterialProgressBar_ constants from here to ProgressBar_Small_NoPadding take
   * 2131755569 to 2131755576 in declaration order; each _NoPadding variant is one above the entry
   * declared before it.
   */
  public static final int Widget_MaterialProgressBar_ProgressBar = 2131755569;
  
  public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 2131755570;
  
  public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal_NoPadding = 2131755571;
  
  public static final int Widget_MaterialProgressBar_ProgressBar_Large = 2131755572;
  
  public static final int Widget_MaterialProgressBar_ProgressBar_Large_NoPadding = 2131755573;
  
  public static final int Widget_MaterialProgressBar_ProgressBar_NoPadding = 2131755574;
  
  public static final int Widget_MaterialProgressBar_ProgressBar_Small = 2131755575;
  
  public static final int Widget_MaterialProgressBar_ProgressBar_Small_NoPadding = 2131755576;
  
  public static final int Widget_Support_CoordinatorLayout = 2131755577;
  
  /**
   * XTabLayout_Default_Style is 2131755578, the highest value among all constants whose names
   * begin with a capital letter; every constant declared after it starts with a lower-case letter
   * and has a larger value.
   */
  public static final int XTabLayout_Default_Style = 2131755578;
  
  /**
   * The 80 constants from here to wrap_wrap fill 2131755579 to 2131755658 strictly in declaration
   * order, each one above the line before. A value in this run follows from its position: the
   * field declared n lines after this one is 2131755579 plus n, so dialog, 32 fields down, is
   * 2131755611.
   */
  public static final int ali_feedback_common_title_left_btn_shadow = 2131755579;
  
  public static final int ali_feedback_common_title_style = 2131755580;
  
  public static final int ali_feedback_common_title_text_shadow = 2131755581;
  
  public static final int ali_feedback_commont_title_right_btn_shadow = 2131755582;
  
  public static final int ali_feedback_contentoverlay = 2131755583;
  
  public static final int authsdk_activity_dialog = 2131755584;
  
  public static final int authsdk_app_theme = 2131755585;
  
  public static final int authsdk_dialog = 2131755586;
  
  public static final int authsdk_loading_dialog = 2131755587;
  
  public static final int base_blue_button_long = 2131755588;
  
  public static final int base_blue_button_short = 2131755589;
  
  public static final int base_blue_tag_long = 2131755590;
  
  public static final int base_gray_button_long = 2131755591;
  
  public static final int base_gray_button_short = 2131755592;
  
  public static final int base_red_tag_long = 2131755593;
  
  public static final int base_red_tag_short = 2131755594;
  
  public static final int base_white_tag_long = 2131755595;
  
  public static final int block_canary_BlockCanary_Base = 2131755596;
  
  /**
   * bottom_dialog, bottom_dialog_soft_invisible and bottom_dialog_soft_visible are 2131755597,
   * 2131755598 and 2131755599; they are three separate styles, so picking the visible or invisible
   * variant selects a different number, not a flag on one style.
   */
  public static final int bottom_dialog = 2131755597;
  
  public static final int bottom_dialog_soft_invisible = 2131755598;
  
  public static final int bottom_dialog_soft_visible = 2131755599;
  
  public static final int bt_main_title_left_btn = 2131755600;
  
  public static final int bt_main_title_right_btn = 2131755601;
  
  public static final int btnPositionRate = 2131755602;
  
  public static final int buttonBarNegative = 2131755603;
  
  public static final int buttonBarPositive = 2131755604;
  
  public static final int common_label_fu_style = 2131755605;
  
  public static final int common_label_style = 2131755606;
  
  public static final int common_share_style = 2131755607;
  
  public static final int common_tab_Layout_style = 2131755608;
  
  public static final int custom_dialog2 = 2131755609;
  
  public static final int def_and_text_layout = 2131755610;
  
  public static final int dialog = 2131755611;
  
  public static final int dialogStyle2 = 2131755612;
  
  /**
   * dialog_full_screen is 2131755613 and dialog_full_sreen, declared next, is 2131755614; the two
   * names differ by one letter but hold different values, so a caller gets whichever style its
   * chosen name maps to.
   */
  public static final int dialog_full_screen = 2131755613;
  
  public static final int dialog_full_sreen = 2131755614;
  
  public static final int dialog_full_sreen_no_anim = 2131755615;
  
  public static final int divider_line = 2131755616;
  
  public static final int fill_fill = 2131755617;
  
  public static final int fill_wrap = 2131755618;
  
  public static final int fix_skin_divider_line = 2131755619;
  
  /**
   * fontFirstText (2131755620) and fontFirstTextView (2131755621) are adjacent but separate
   * entries, and TextAppearance_First (2131755350) is a third, unrelated number despite the shared
   * word.
   */
  public static final int fontFirstText = 2131755620;
  
  public static final int fontFirstTextView = 2131755621;
  
  public static final int fundItemBtn = 2131755622;
  
  public static final int fund_bottom_tab = 2131755623;
  
  public static final int ios_bottom_dialog = 2131755624;
  
  public static final int iv_main_back_style = 2131755625;
  
  public static final int live_share_dialog = 2131755626;
  
  public static final int live_share_dialog_animaion = 2131755627;
  
  public static final int mian_title_left_btn = 2131755628;
  
  public static final int mian_title_right_btn = 2131755629;
  
  public static final int my_tool = 2131755630;
  
  public static final int ngw_dialogAnim = 2131755631;
  
  public static final int ngw_tip_dialog_wrap = 2131755632;
  
  public static final int null_style_dialog = 2131755633;
  
  public static final int permission_PermissionActivity = 2131755634;
  
  public static final int picker_view_scale_anim = 2131755635;
  
  public static final int picker_view_slide_anim = 2131755636;
  
  public static final int popWindow_animation = 2131755637;
  
  public static final int popWindow_animation1 = 2131755638;
  
  public static final int screen_share_dialog_animaion = 2131755639;
  
  /**
   * shortSellItem is 2131755640 and shortSellItemHeader 2131755641; as elsewhere in this
   * lower-case run, the longer name that extends the shorter one gets the next value up.
   */
  public static final int shortSellItem = 2131755640;
  
  public static final int shortSellItemHeader = 2131755641;
  
  public static final int spaceline = 2131755642;
  
  public static final int spaceline4dpskin = 2131755643;
  
  public static final int spaceline_n = 2131755644;
  
  public static final int tab_common_style = 2131755645;
  
  public static final int tv_no_found = 2131755646;
  
  public static final int tv_tab_text = 2131755647;
  
  public static final int umeng_socialize_popup_dialog = 2131755648;
  
  public static final int updateDialogAnim = 2131755649;
  
  /**
   * The six wbcfFace constants take 2131755650 to 2131755655 in declaration order, with the three
   * Protocol variants (2131755650 to 2131755652) coming before the three plain theme variants
   * (2131755653 to 2131755655).
   */
  public static final int wbcfFaceProtocolThemeBlack = 2131755650;
  
  public static final int wbcfFaceProtocolThemeCustom = 2131755651;
  
  public static final int wbcfFaceProtocolThemeWhite = 2131755652;
  
  public static final int wbcfFaceThemeBlack = 2131755653;
  
  public static final int wbcfFaceThemeCustom = 2131755654;
  
  public static final int wbcfFaceThemeWhite = 2131755655;
  
  public static final int wbcf_white_text_16sp_style = 2131755656;
  
  public static final int wrap_fill = 2131755657;
  
  /**
   * wrap_wrap is 2131755658, which is 0x7F10028A: the highest value in the class and the entry
   * index 650, exactly 650 above ATAppTheme, so the 651 constants span entry indices 0 through
   * 650.
   */
  public static final int wrap_wrap = 2131755658;
  
  /**
   * The private constructor leaves no way to create an instance from outside the class, and no
   * code inside calls it, so every field is reached only through the class name.
   */
  private R$style() {}
}
