/*
 * Holds a fixed table of Compose colors as private top-level constants and exposes them only
 * through numbered getter functions that return the stored value unchanged. Every constant is
 * built from a 32-bit ARGB literal whose alpha byte is 0xFF, so every color is fully opaque. The
 * constants are vals fixed at declaration, so repeated calls to a getter always yield equal
 * colors. The getters appear in a different order from the constants, which has no effect on
 * behavior. Many constants share identical literals, but each is a separate field, so editing one
 * changes only the callers of its own getter.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The literal is larger than Int.MAX_VALUE, so Kotlin types it as Long and the Color(Long) factory
 * is used, which reads the low 32 bits as 0xAARRGGBB in sRGB. Here alpha is 0xFF = 255, red 0xFF =
 * 255, green 0x23 = 35 and blue 0x2C = 44.
 */
private val color0 = Color(0xFFFF232C)

/**
 * color1 and color2 hold the same white literal yet are independent constants: changing one alters
 * only the callers of its own getter, and nothing here links the two.
 */
private val color1 = Color(0xFFFFFFFF)

private val color2 = Color(0xFFFFFFFF)

/**
 * Equal red, green and blue bytes of 0x67 (103 each) give a neutral gray. The same literal recurs
 * in many later constants, and each of those must be edited separately.
 */
private val color3 = Color(0xFF676767)

private val color4 = Color(0xFFFFF500)

/**
 * All three channels are zero, so this is opaque black: the Color.red, green and blue properties
 * read 0f and alpha reads 1f.
 */
private val color5 = Color(0xFF000000)

private val color6 = Color(0xFFFFFFFF)

private val color7 = Color(0xFF676767)

private val color8 = Color(0xFF000000)

private val color9 = Color(0xFFFFFFFF)

private val color10 = Color(0xFFFFFFFF)

private val color11 = Color(0xFFD1D1D1)

private val color12 = Color(0xFFFFFFFF)

private val color13 = Color(0xFF000000)

private val color14 = Color(0xFF000000)

private val color15 = Color(0xFFD1D1D1)

private val color16 = Color(0xFFFCEDEE)

private val color17 = Color(0xFF000000)

/**
 * 0xD51C24 splits into red 213, green 28 and blue 36. As a Float channel, Color.red reads about
 * 213 / 255 = 0.835. The same literal appears in many later constants.
 */
private val color18 = Color(0xFFD51C24)

private val color19 = Color(0xFFF0B0B3)

private val color20 = Color(0xFF6C0E12)

private val color21 = Color(0xFFFFFFFF)

private val color22 = Color(0xFFE0575D)

private val color23 = Color(0xFF9C151A)

private val color24 = Color(0xFFFFFFFF)

private val color25 = Color(0xFF000000)

private val color26 = Color(0xFFD51C24)

private val color27 = Color(0xFF676767)

private val color28 = Color(0xFF2B2A2A)

private val color29 = Color(0xFFFFFFFF)

private val color30 = Color(0xFFE0575D)

private val color31 = Color(0xFFD1D1D1)

/**
 * color32 to color35 and color36 to color39 repeat the same four values in order: 0xD51C24, white,
 * white, then 0x676767. Each is its own field, so an edit to one group leaves the other as it was.
 */
private val color32 = Color(0xFFD51C24)

private val color33 = Color(0xFFFFFFFF)

private val color34 = Color(0xFFFFFFFF)

private val color35 = Color(0xFF676767)

private val color36 = Color(0xFFD51C24)

private val color37 = Color(0xFFFFFFFF)

private val color38 = Color(0xFFFFFFFF)

private val color39 = Color(0xFF676767)

/**
 * color40 to color43 and color44 to color47 likewise repeat one four-value sequence. It starts
 * with 0xFF0651 and ends with the light gray 0xD1D1D1, whose channels are 209 each.
 */
private val color40 = Color(0xFFFF0651)

private val color41 = Color(0xFFFFFFFF)

private val color42 = Color(0xFFFFFFFF)

private val color43 = Color(0xFFD1D1D1)

private val color44 = Color(0xFFFF0651)

private val color45 = Color(0xFFFFFFFF)

private val color46 = Color(0xFFFFFFFF)

private val color47 = Color(0xFFD1D1D1)

private val color48 = Color(0xFFFCEDEE)

private val color49 = Color(0xFF000000)

private val color50 = Color(0xFFD51C24)

private val color51 = Color(0xFF676767)

private val color52 = Color(0xFF000000)

private val color53 = Color(0xFFFFFFFF)

private val color54 = Color(0xFFE0575D)

private val color55 = Color(0xFFD1D1D1)

private val color56 = Color(0xFFFFFFFF)

private val color57 = Color(0xFF000000)

private val color58 = Color(0xFFD51C24)

private val color59 = Color(0xFF676767)

/**
 * color60 to color63 hold the same values as color52 to color55: black, white, 0xE0575D, then
 * 0xD1D1D1.
 */
private val color60 = Color(0xFF000000)

private val color61 = Color(0xFFFFFFFF)

private val color62 = Color(0xFFE0575D)

private val color63 = Color(0xFFD1D1D1)

private val color64 = Color(0xFFFFFFFF)

private val color65 = Color(0xFF000000)

private val color66 = Color(0xFFD51C24)

private val color67 = Color(0xFF000000)

private val color68 = Color(0xFF9C151A)

private val color69 = Color(0xFFFCEDEE)

private val color70 = Color(0xFFD51C24)

private val color71 = Color(0xFF000000)

private val color72 = Color(0xFFD51C24)

private val color73 = Color(0xFFFFFFFF)

private val color74 = Color(0xFF000000)

private val color75 = Color(0xFFF8D8D9)

/**
 * From here the eight values 0xD51C24, white, white, 0x6C0E12, 0xD51C24, white, black, 0xF8D8D9
 * repeat in color84 to color91, color92 to color99 and color100 to color107. color108 to color111
 * then repeat the first four once more. A change meant for all of them has to be made in every
 * copy.
 */
private val color76 = Color(0xFFD51C24)

private val color77 = Color(0xFFFFFFFF)

private val color78 = Color(0xFFFFFFFF)

private val color79 = Color(0xFF6C0E12)

private val color80 = Color(0xFFD51C24)

private val color81 = Color(0xFFFFFFFF)

private val color82 = Color(0xFF000000)

private val color83 = Color(0xFFF8D8D9)

private val color84 = Color(0xFFD51C24)

private val color85 = Color(0xFFFFFFFF)

private val color86 = Color(0xFFFFFFFF)

private val color87 = Color(0xFF6C0E12)

private val color88 = Color(0xFFD51C24)

private val color89 = Color(0xFFFFFFFF)

private val color90 = Color(0xFF000000)

private val color91 = Color(0xFFF8D8D9)

private val color92 = Color(0xFFD51C24)

private val color93 = Color(0xFFFFFFFF)

private val color94 = Color(0xFFFFFFFF)

private val color95 = Color(0xFF6C0E12)

private val color96 = Color(0xFFD51C24)

private val color97 = Color(0xFFFFFFFF)

private val color98 = Color(0xFF000000)

private val color99 = Color(0xFFF8D8D9)

private val color100 = Color(0xFFD51C24)

private val color101 = Color(0xFFFFFFFF)

private val color102 = Color(0xFFFFFFFF)

private val color103 = Color(0xFF6C0E12)

private val color104 = Color(0xFFD51C24)

private val color105 = Color(0xFFFFFFFF)

private val color106 = Color(0xFF000000)

private val color107 = Color(0xFFF8D8D9)

private val color108 = Color(0xFFD51C24)

private val color109 = Color(0xFFFFFFFF)

private val color110 = Color(0xFFFFFFFF)

private val color111 = Color(0xFF6C0E12)

/**
 * color112 to color115 and color116 to color119 repeat the sequence 0xA820BE, white, white,
 * 0xD1D1D1.
 */
private val color112 = Color(0xFFA820BE)

private val color113 = Color(0xFFFFFFFF)

private val color114 = Color(0xFFFFFFFF)

private val color115 = Color(0xFFD1D1D1)

private val color116 = Color(0xFFA820BE)

private val color117 = Color(0xFFFFFFFF)

private val color118 = Color(0xFFFFFFFF)

private val color119 = Color(0xFFD1D1D1)

/**
 * color120 to color123 and color124 to color127 repeat the sequence 0x316FF6, white, white,
 * 0x676767.
 */
private val color120 = Color(0xFF316FF6)

private val color121 = Color(0xFFFFFFFF)

private val color122 = Color(0xFFFFFFFF)

private val color123 = Color(0xFF676767)

private val color124 = Color(0xFF316FF6)

private val color125 = Color(0xFFFFFFFF)

private val color126 = Color(0xFFFFFFFF)

private val color127 = Color(0xFF676767)

private val color128 = Color(0xFFFFFFFF)

private val color129 = Color(0xFF000000)

private val color130 = Color(0xFF000000)

private val color131 = Color(0xFF676767)

private val color132 = Color(0xFF000000)

private val color133 = Color(0xFFFFFFFF)

private val color134 = Color(0xFFFFFFFF)

private val color135 = Color(0xFFD1D1D1)

private val color136 = Color(0xFFFCEDEE)

private val color137 = Color(0xFFD51C24)

private val color138 = Color(0xFFD51C24)

private val color139 = Color(0xFFF8D8D9)

private val color140 = Color(0xFF6C0E12)

private val color141 = Color(0xFFFFFFFF)

private val color142 = Color(0xFFD51C24)

private val color143 = Color(0xFF9C151A)

private val color144 = Color(0xFFF8D8D9)

private val color145 = Color(0xFF000000)

private val color146 = Color(0xFFD51C24)

private val color147 = Color(0xFF676767)

private val color148 = Color(0xFFF8D8D9)

private val color149 = Color(0xFF000000)

private val color150 = Color(0xFFD51C24)

private val color151 = Color(0xFF676767)

/**
 * color152 to color155 and color156 to color159 repeat 0xD51C24 twice, then white, then 0x231F20.
 * In 0x231F20 the channels are 35, 31 and 32, unlike the equal-channel grays elsewhere in the
 * file.
 */
private val color152 = Color(0xFFD51C24)

private val color153 = Color(0xFFD51C24)

private val color154 = Color(0xFFFFFFFF)

private val color155 = Color(0xFF231F20)

private val color156 = Color(0xFFD51C24)

private val color157 = Color(0xFFD51C24)

private val color158 = Color(0xFFFFFFFF)

private val color159 = Color(0xFF231F20)

private val color160 = Color(0xFFFFFFFF)

private val color161 = Color(0xFF2B2A2A)

private val color162 = Color(0xFFD51C24)

private val color163 = Color(0xFFF8D8D9)

private val color164 = Color(0xFF2B2A2A)

private val color165 = Color(0xFFFFFFFF)

private val color166 = Color(0xFFE0575D)

private val color167 = Color(0xFF676767)

/**
 * color168 to color171 and color172 to color175 repeat the sequence 0x363636, white, 0xF0BA00,
 * 0xD1D1D1. The first gray has channels of 54 each.
 */
private val color168 = Color(0xFF363636)

private val color169 = Color(0xFFFFFFFF)

private val color170 = Color(0xFFF0BA00)

private val color171 = Color(0xFFD1D1D1)

private val color172 = Color(0xFF363636)

private val color173 = Color(0xFFFFFFFF)

private val color174 = Color(0xFFF0BA00)

private val color175 = Color(0xFFD1D1D1)

private val color176 = Color(0xFFD51C24)

private val color177 = Color(0xFFFFFFFF)

private val color178 = Color(0xFFE9868A)

private val color179 = Color(0xFFEEEEF4)

private val color180 = Color(0xFFE9868A)

private val color181 = Color(0xFF000000)

private val color182 = Color(0xFFD51C24)

private val color183 = Color(0xFFEEEEF4)

/**
 * color184 to color187 and color188 to color191 repeat the sequence 0x01AEE4, white, white,
 * 0x4F784F.
 */
private val color184 = Color(0xFF01AEE4)

private val color185 = Color(0xFFFFFFFF)

private val color186 = Color(0xFFFFFFFF)

private val color187 = Color(0xFF4F784F)

private val color188 = Color(0xFF01AEE4)

private val color189 = Color(0xFFFFFFFF)

private val color190 = Color(0xFFFFFFFF)

private val color191 = Color(0xFF4F784F)

/**
 * color192 to color195, color196 to color199 and color208 to color211 all hold 0xD51C24, white,
 * white, 0xF4F4F4. color212 to color215 differ only in the first entry, which is 0xE0575D.
 */
private val color192 = Color(0xFFD51C24)

private val color193 = Color(0xFFFFFFFF)

private val color194 = Color(0xFFFFFFFF)

private val color195 = Color(0xFFF4F4F4)

private val color196 = Color(0xFFD51C24)

private val color197 = Color(0xFFFFFFFF)

private val color198 = Color(0xFFFFFFFF)

private val color199 = Color(0xFFF4F4F4)

private val color200 = Color(0xFFFFFFFF)

private val color201 = Color(0xFF000000)

private val color202 = Color(0xFFD51C24)

private val color203 = Color(0xFF676767)

private val color204 = Color(0xFF000000)

private val color205 = Color(0xFFFFFFFF)

private val color206 = Color(0xFFE0575D)

private val color207 = Color(0xFFD1D1D1)

private val color208 = Color(0xFFD51C24)

private val color209 = Color(0xFFFFFFFF)

private val color210 = Color(0xFFFFFFFF)

private val color211 = Color(0xFFF4F4F4)

private val color212 = Color(0xFFE0575D)

private val color213 = Color(0xFFFFFFFF)

private val color214 = Color(0xFFFFFFFF)

private val color215 = Color(0xFFF4F4F4)

private val color216 = Color(0xFFFCEDEE)

private val color217 = Color(0xFF000000)

private val color218 = Color(0xFFF8D8D9)

private val color219 = Color(0xFF363636)

private val color220 = Color(0xFF000000)

private val color221 = Color(0xFFFFFFFF)

private val color222 = Color(0xFF9C151A)

private val color223 = Color(0xFFEEEEF4)

/**
 * color224 to color227 and color228 to color231 repeat the sequence 0x363636, 0xF4F4F4, 0xE0575D,
 * 0xD1D1D1.
 */
private val color224 = Color(0xFF363636)

private val color225 = Color(0xFFF4F4F4)

private val color226 = Color(0xFFE0575D)

private val color227 = Color(0xFFD1D1D1)

private val color228 = Color(0xFF363636)

private val color229 = Color(0xFFF4F4F4)

private val color230 = Color(0xFFE0575D)

private val color231 = Color(0xFFD1D1D1)

/**
 * color232 to color235 and color236 to color239 repeat black, 0xF9E399 twice, then 0xD1D1D1.
 */
private val color232 = Color(0xFF000000)

private val color233 = Color(0xFFF9E399)

private val color234 = Color(0xFFF9E399)

private val color235 = Color(0xFFD1D1D1)

private val color236 = Color(0xFF000000)

private val color237 = Color(0xFFF9E399)

private val color238 = Color(0xFFF9E399)

private val color239 = Color(0xFFD1D1D1)

/**
 * color240 to color243 and color244 to color247 repeat the sequence 0x008843, white, black,
 * 0x666666. The last gray has channels of 102 each, slightly darker than 0x676767 at 103.
 */
private val color240 = Color(0xFF008843)

private val color241 = Color(0xFFFFFFFF)

private val color242 = Color(0xFF000000)

private val color243 = Color(0xFF666666)

private val color244 = Color(0xFF008843)

private val color245 = Color(0xFFFFFFFF)

private val color246 = Color(0xFF000000)

private val color247 = Color(0xFF666666)

/**
 * color248 to color251 and color252 to color255 differ only in their third entry: 0xD51C24 here,
 * 0xE0575D in the second group.
 */
private val color248 = Color(0xFFEEEEF4)

private val color249 = Color(0xFF000000)

private val color250 = Color(0xFFD51C24)

private val color251 = Color(0xFF666666)

private val color252 = Color(0xFFEEEEF4)

private val color253 = Color(0xFF000000)

private val color254 = Color(0xFFE0575D)

private val color255 = Color(0xFF666666)

/**
 * color256 to color259 and color260 to color263 repeat black, white, white, then 0xF4F4F4.
 */
private val color256 = Color(0xFF000000)

private val color257 = Color(0xFFFFFFFF)

private val color258 = Color(0xFFFFFFFF)

private val color259 = Color(0xFFF4F4F4)

private val color260 = Color(0xFF000000)

private val color261 = Color(0xFFFFFFFF)

private val color262 = Color(0xFFFFFFFF)

private val color263 = Color(0xFFF4F4F4)

/**
 * The eight values 0xD51C24, white, white, 0xE0575D, 0xE0575D, black, black, 0xE0575D appear five
 * times in a row, in color264 to color271, color272 to color279, color280 to color287, color288 to
 * color295 and color296 to color303.
 */
private val color264 = Color(0xFFD51C24)

private val color265 = Color(0xFFFFFFFF)

private val color266 = Color(0xFFFFFFFF)

private val color267 = Color(0xFFE0575D)

private val color268 = Color(0xFFE0575D)

private val color269 = Color(0xFF000000)

private val color270 = Color(0xFF000000)

private val color271 = Color(0xFFE0575D)

private val color272 = Color(0xFFD51C24)

private val color273 = Color(0xFFFFFFFF)

private val color274 = Color(0xFFFFFFFF)

private val color275 = Color(0xFFE0575D)

private val color276 = Color(0xFFE0575D)

private val color277 = Color(0xFF000000)

private val color278 = Color(0xFF000000)

private val color279 = Color(0xFFE0575D)

private val color280 = Color(0xFFD51C24)

private val color281 = Color(0xFFFFFFFF)

private val color282 = Color(0xFFFFFFFF)

private val color283 = Color(0xFFE0575D)

private val color284 = Color(0xFFE0575D)

private val color285 = Color(0xFF000000)

private val color286 = Color(0xFF000000)

private val color287 = Color(0xFFE0575D)

private val color288 = Color(0xFFD51C24)

private val color289 = Color(0xFFFFFFFF)

private val color290 = Color(0xFFFFFFFF)

private val color291 = Color(0xFFE0575D)

private val color292 = Color(0xFFE0575D)

private val color293 = Color(0xFF000000)

private val color294 = Color(0xFF000000)

private val color295 = Color(0xFFE0575D)

private val color296 = Color(0xFFD51C24)

private val color297 = Color(0xFFFFFFFF)

private val color298 = Color(0xFFFFFFFF)

private val color299 = Color(0xFFE0575D)

private val color300 = Color(0xFFE0575D)

private val color301 = Color(0xFF000000)

private val color302 = Color(0xFF000000)

private val color303 = Color(0xFFE0575D)

/**
 * color304 to color307 and color308 to color311 repeat the sequence 0xFF9500, black, black,
 * 0x666666.
 */
private val color304 = Color(0xFFFF9500)

private val color305 = Color(0xFF000000)

private val color306 = Color(0xFF000000)

private val color307 = Color(0xFF666666)

private val color308 = Color(0xFFFF9500)

private val color309 = Color(0xFF000000)

private val color310 = Color(0xFF000000)

private val color311 = Color(0xFF666666)

/**
 * This last run does not repeat in blocks, but several values pair up: color312 equals color317,
 * color313 equals color316, and color314, color318 and color319 all hold 0x25D366.
 */
private val color312 = Color(0xFFEDF8EC)

private val color313 = Color(0xFF103928)

private val color314 = Color(0xFF25D366)

private val color315 = Color(0xFF029539)

private val color316 = Color(0xFF103928)

private val color317 = Color(0xFFEDF8EC)

private val color318 = Color(0xFF25D366)

private val color319 = Color(0xFF25D366)

fun getColor29(): Color {return color29;}

fun getColor79(): Color {return color79;}

fun getColor133(): Color {return color133;}

fun getColor183(): Color {return color183;}

fun getColor237(): Color {return color237;}

fun getColor287(): Color {return color287;}

/**
 * Returns opaque black. Because Color compares by value, getColor25() == getColor5() is true even
 * though the two read different fields.
 */
fun getColor25(): Color {return color25;}

fun getColor75(): Color {return color75;}

fun getColor129(): Color {return color129;}

fun getColor179(): Color {return color179;}

fun getColor233(): Color {return color233;}

fun getColor283(): Color {return color283;}

fun getColor30(): Color {return color30;}

fun getColor84(): Color {return color84;}

fun getColor134(): Color {return color134;}

fun getColor188(): Color {return color188;}

fun getColor238(): Color {return color238;}

fun getColor292(): Color {return color292;}

fun getColor26(): Color {return color26;}

fun getColor80(): Color {return color80;}

fun getColor130(): Color {return color130;}

fun getColor184(): Color {return color184;}

fun getColor234(): Color {return color234;}

fun getColor288(): Color {return color288;}

fun getColor31(): Color {return color31;}

fun getColor85(): Color {return color85;}

fun getColor135(): Color {return color135;}

fun getColor189(): Color {return color189;}

fun getColor239(): Color {return color239;}

fun getColor293(): Color {return color293;}

fun getColor27(): Color {return color27;}

fun getColor81(): Color {return color81;}

fun getColor131(): Color {return color131;}

fun getColor185(): Color {return color185;}

fun getColor235(): Color {return color235;}

fun getColor289(): Color {return color289;}

/**
 * getColor36() and getColor32() return equal values, taken from the same position in the two
 * repeated four-color groups.
 */
fun getColor36(): Color {return color36;}

fun getColor86(): Color {return color86;}

fun getColor140(): Color {return color140;}

fun getColor190(): Color {return color190;}

fun getColor244(): Color {return color244;}

fun getColor294(): Color {return color294;}

fun getColor32(): Color {return color32;}

fun getColor82(): Color {return color82;}

fun getColor136(): Color {return color136;}

fun getColor186(): Color {return color186;}

fun getColor240(): Color {return color240;}

fun getColor290(): Color {return color290;}

fun getColor37(): Color {return color37;}

fun getColor87(): Color {return color87;}

fun getColor141(): Color {return color141;}

fun getColor191(): Color {return color191;}

fun getColor245(): Color {return color245;}

fun getColor295(): Color {return color295;}

fun getColor33(): Color {return color33;}

fun getColor83(): Color {return color83;}

fun getColor137(): Color {return color137;}

fun getColor187(): Color {return color187;}

fun getColor241(): Color {return color241;}

fun getColor291(): Color {return color291;}

fun getColor38(): Color {return color38;}

fun getColor92(): Color {return color92;}

fun getColor142(): Color {return color142;}

fun getColor196(): Color {return color196;}

fun getColor246(): Color {return color246;}

fun getColor300(): Color {return color300;}

fun getColor34(): Color {return color34;}

fun getColor88(): Color {return color88;}

fun getColor138(): Color {return color138;}

fun getColor192(): Color {return color192;}

fun getColor242(): Color {return color242;}

fun getColor296(): Color {return color296;}

fun getColor39(): Color {return color39;}

fun getColor93(): Color {return color93;}

fun getColor143(): Color {return color143;}

fun getColor197(): Color {return color197;}

fun getColor247(): Color {return color247;}

fun getColor301(): Color {return color301;}

fun getColor35(): Color {return color35;}

fun getColor89(): Color {return color89;}

fun getColor139(): Color {return color139;}

fun getColor193(): Color {return color193;}

fun getColor243(): Color {return color243;}

fun getColor297(): Color {return color297;}

fun getColor44(): Color {return color44;}

fun getColor94(): Color {return color94;}

fun getColor148(): Color {return color148;}

fun getColor198(): Color {return color198;}

fun getColor252(): Color {return color252;}

fun getColor302(): Color {return color302;}

fun getColor40(): Color {return color40;}

fun getColor90(): Color {return color90;}

fun getColor144(): Color {return color144;}

fun getColor194(): Color {return color194;}

fun getColor248(): Color {return color248;}

fun getColor298(): Color {return color298;}

fun getColor45(): Color {return color45;}

fun getColor95(): Color {return color95;}

fun getColor149(): Color {return color149;}

fun getColor199(): Color {return color199;}

fun getColor253(): Color {return color253;}

fun getColor303(): Color {return color303;}

fun getColor41(): Color {return color41;}

fun getColor91(): Color {return color91;}

fun getColor145(): Color {return color145;}

fun getColor195(): Color {return color195;}

fun getColor249(): Color {return color249;}

fun getColor299(): Color {return color299;}

fun getColor46(): Color {return color46;}

fun getColor100(): Color {return color100;}

fun getColor150(): Color {return color150;}

fun getColor204(): Color {return color204;}

fun getColor254(): Color {return color254;}

fun getColor308(): Color {return color308;}

fun getColor42(): Color {return color42;}

fun getColor96(): Color {return color96;}

fun getColor146(): Color {return color146;}

fun getColor200(): Color {return color200;}

fun getColor250(): Color {return color250;}

fun getColor304(): Color {return color304;}

fun getColor47(): Color {return color47;}

fun getColor101(): Color {return color101;}

fun getColor151(): Color {return color151;}

fun getColor205(): Color {return color205;}

fun getColor255(): Color {return color255;}

fun getColor309(): Color {return color309;}

fun getColor43(): Color {return color43;}

fun getColor97(): Color {return color97;}

fun getColor147(): Color {return color147;}

fun getColor201(): Color {return color201;}

fun getColor251(): Color {return color251;}

fun getColor305(): Color {return color305;}

fun getColor52(): Color {return color52;}

fun getColor102(): Color {return color102;}

fun getColor156(): Color {return color156;}

fun getColor206(): Color {return color206;}

fun getColor260(): Color {return color260;}

fun getColor310(): Color {return color310;}

fun getColor48(): Color {return color48;}

fun getColor98(): Color {return color98;}

fun getColor152(): Color {return color152;}

fun getColor202(): Color {return color202;}

fun getColor256(): Color {return color256;}

fun getColor306(): Color {return color306;}

fun getColor53(): Color {return color53;}

fun getColor103(): Color {return color103;}

fun getColor157(): Color {return color157;}

fun getColor207(): Color {return color207;}

fun getColor261(): Color {return color261;}

fun getColor311(): Color {return color311;}

fun getColor49(): Color {return color49;}

fun getColor99(): Color {return color99;}

fun getColor153(): Color {return color153;}

fun getColor203(): Color {return color203;}

fun getColor257(): Color {return color257;}

fun getColor307(): Color {return color307;}

/**
 * The getters follow no numeric sequence; for example, getColor4 sits between getColor307 and
 * getColor54. Top-level declarations work regardless of order, so getters can be moved or
 * regrouped without changing behavior.
 */
fun getColor4(): Color {return color4;}

fun getColor54(): Color {return color54;}

fun getColor108(): Color {return color108;}

fun getColor158(): Color {return color158;}

fun getColor212(): Color {return color212;}

fun getColor262(): Color {return color262;}

fun getColor316(): Color {return color316;}

/**
 * Returns 0xFF232C, which is not equal to the 0xD51C24 returned by getColor18(), so a == check
 * between the two is false.
 */
fun getColor0(): Color {return color0;}

fun getColor50(): Color {return color50;}

fun getColor104(): Color {return color104;}

fun getColor154(): Color {return color154;}

fun getColor208(): Color {return color208;}

fun getColor258(): Color {return color258;}

fun getColor312(): Color {return color312;}

fun getColor5(): Color {return color5;}

fun getColor55(): Color {return color55;}

fun getColor109(): Color {return color109;}

fun getColor159(): Color {return color159;}

fun getColor213(): Color {return color213;}

fun getColor263(): Color {return color263;}

fun getColor317(): Color {return color317;}

fun getColor1(): Color {return color1;}

fun getColor51(): Color {return color51;}

fun getColor105(): Color {return color105;}

fun getColor155(): Color {return color155;}

fun getColor209(): Color {return color209;}

fun getColor259(): Color {return color259;}

fun getColor313(): Color {return color313;}

fun getColor6(): Color {return color6;}

fun getColor60(): Color {return color60;}

fun getColor110(): Color {return color110;}

fun getColor164(): Color {return color164;}

fun getColor214(): Color {return color214;}

fun getColor268(): Color {return color268;}

fun getColor318(): Color {return color318;}

fun getColor2(): Color {return color2;}

fun getColor56(): Color {return color56;}

fun getColor106(): Color {return color106;}

fun getColor160(): Color {return color160;}

fun getColor210(): Color {return color210;}

fun getColor264(): Color {return color264;}

/**
 * getColor314(), getColor318() and getColor319() all return 0xFF25D366. getColor315() returns the
 * different value 0xFF029539, with channels 2, 149 and 57.
 */
fun getColor314(): Color {return color314;}

fun getColor7(): Color {return color7;}

fun getColor61(): Color {return color61;}

fun getColor111(): Color {return color111;}

fun getColor165(): Color {return color165;}

fun getColor215(): Color {return color215;}

fun getColor269(): Color {return color269;}

fun getColor319(): Color {return color319;}

fun getColor3(): Color {return color3;}

fun getColor57(): Color {return color57;}

fun getColor107(): Color {return color107;}

fun getColor161(): Color {return color161;}

fun getColor211(): Color {return color211;}

fun getColor265(): Color {return color265;}

fun getColor315(): Color {return color315;}

fun getColor12(): Color {return color12;}

fun getColor62(): Color {return color62;}

fun getColor116(): Color {return color116;}

fun getColor166(): Color {return color166;}

fun getColor220(): Color {return color220;}

fun getColor270(): Color {return color270;}

fun getColor8(): Color {return color8;}

fun getColor58(): Color {return color58;}

/**
 * Returns 0xA820BE, equal to getColor116(), since both sit first in the repeated four-color
 * groups.
 */
fun getColor112(): Color {return color112;}

fun getColor162(): Color {return color162;}

fun getColor216(): Color {return color216;}

fun getColor266(): Color {return color266;}

fun getColor13(): Color {return color13;}

fun getColor63(): Color {return color63;}

fun getColor117(): Color {return color117;}

fun getColor167(): Color {return color167;}

fun getColor221(): Color {return color221;}

fun getColor271(): Color {return color271;}

fun getColor9(): Color {return color9;}

fun getColor59(): Color {return color59;}

fun getColor113(): Color {return color113;}

fun getColor163(): Color {return color163;}

fun getColor217(): Color {return color217;}

fun getColor267(): Color {return color267;}

fun getColor14(): Color {return color14;}

fun getColor68(): Color {return color68;}

fun getColor118(): Color {return color118;}

fun getColor172(): Color {return color172;}

fun getColor222(): Color {return color222;}

fun getColor276(): Color {return color276;}

fun getColor10(): Color {return color10;}

fun getColor64(): Color {return color64;}

fun getColor114(): Color {return color114;}

fun getColor168(): Color {return color168;}

fun getColor218(): Color {return color218;}

fun getColor272(): Color {return color272;}

fun getColor15(): Color {return color15;}

fun getColor69(): Color {return color69;}

fun getColor119(): Color {return color119;}

fun getColor173(): Color {return color173;}

fun getColor223(): Color {return color223;}

fun getColor277(): Color {return color277;}

fun getColor11(): Color {return color11;}

fun getColor65(): Color {return color65;}

fun getColor115(): Color {return color115;}

fun getColor169(): Color {return color169;}

fun getColor219(): Color {return color219;}

fun getColor273(): Color {return color273;}

fun getColor20(): Color {return color20;}

fun getColor70(): Color {return color70;}

fun getColor124(): Color {return color124;}

fun getColor174(): Color {return color174;}

fun getColor228(): Color {return color228;}

fun getColor278(): Color {return color278;}

fun getColor16(): Color {return color16;}

fun getColor66(): Color {return color66;}

/**
 * Returns 0x316FF6, whose channels are 49, 111 and 246; getColor124() returns the same value.
 */
fun getColor120(): Color {return color120;}

fun getColor170(): Color {return color170;}

fun getColor224(): Color {return color224;}

fun getColor274(): Color {return color274;}

fun getColor21(): Color {return color21;}

fun getColor71(): Color {return color71;}

fun getColor125(): Color {return color125;}

fun getColor175(): Color {return color175;}

fun getColor229(): Color {return color229;}

fun getColor279(): Color {return color279;}

fun getColor17(): Color {return color17;}

fun getColor67(): Color {return color67;}

fun getColor121(): Color {return color121;}

fun getColor171(): Color {return color171;}

fun getColor225(): Color {return color225;}

fun getColor275(): Color {return color275;}

fun getColor22(): Color {return color22;}

fun getColor76(): Color {return color76;}

fun getColor126(): Color {return color126;}

fun getColor180(): Color {return color180;}

fun getColor230(): Color {return color230;}

fun getColor284(): Color {return color284;}

fun getColor18(): Color {return color18;}

fun getColor72(): Color {return color72;}

fun getColor122(): Color {return color122;}

fun getColor176(): Color {return color176;}

fun getColor226(): Color {return color226;}

fun getColor280(): Color {return color280;}

fun getColor23(): Color {return color23;}

fun getColor77(): Color {return color77;}

fun getColor127(): Color {return color127;}

fun getColor181(): Color {return color181;}

fun getColor231(): Color {return color231;}

fun getColor285(): Color {return color285;}

fun getColor19(): Color {return color19;}

fun getColor73(): Color {return color73;}

fun getColor123(): Color {return color123;}

fun getColor177(): Color {return color177;}

fun getColor227(): Color {return color227;}

fun getColor281(): Color {return color281;}

fun getColor28(): Color {return color28;}

fun getColor78(): Color {return color78;}

fun getColor132(): Color {return color132;}

fun getColor182(): Color {return color182;}

fun getColor236(): Color {return color236;}

fun getColor286(): Color {return color286;}

fun getColor24(): Color {return color24;}

fun getColor74(): Color {return color74;}

fun getColor128(): Color {return color128;}

fun getColor178(): Color {return color178;}

fun getColor232(): Color {return color232;}

/**
 * Returns white, as do getColor274() and getColor290() at the same position in neighboring
 * eight-value blocks. Editing color282 changes only this getter's result.
 */
fun getColor282(): Color {return color282;}
