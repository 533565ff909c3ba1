/*
 * Feeds JSON reply strings to parseStockImage together with a reply kind, a zero and a market
 * code, and checks which entity getters the fields come out of. Several getters hold fields other
 * than the ones their names suggest, so the assertions record that mapping. For example, the
 * 52-week range comes out of the inner and outer volume getters. Unreadable replies are expected
 * to give null rather than a partly filled entity.
 */
package com.teldavan.library.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.teldavan.library.data.model.ATStockImageEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The quote reply parser: which fields each reply kind fills, and where the reused setters put them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockImageParserTest {

    @Test
    public void shortReplyPutsTheYearRangeInTheVolumeFieldsAndReadsExOnlyForType8() {
        String reply = "{\"stockname\":\"AAPL\",\"nowv\":\"190.5\",\"52weekhigh\":\"199\",\"52weeklow\":\"150\","
                + "\"exvalue\":\"191\",\"exustime\":\"16:00\",\"market\":\"8\"}";
        // Kind 16 with market 8 puts 52weekhigh in innerVol, 52weeklow in outerVol, exvalue in the
        // AH price and exustime in the AH premium.
        ATStockImageEntity us = StockImageParser.parseStockImage(16, reply, 0, "8");
        assertEquals("AAPL", us.getStockName());
        assertEquals("199", us.getInnerVol());
        assertEquals("150", us.getOuterVol());
        assertEquals("191", us.getAhNewPrice());
        assertEquals("16:00", us.getAhPremium());

        // The same reply with kind 17 and market 7 leaves the AH price null.
        assertNull(StockImageParser.parseStockImage(17, reply, 0, "7").getAhNewPrice());
    }

    @Test
    public void fullReplyFallsBackToTheLimitsAndLotsWinOverEarnings() {
        // For kind 1 the rising-limit getter gets uplimit and the limit-down getter gets limitdown
        // rather than lowlimit. Circulation takes lots even though earningsrate is present too.
        ATStockImageEntity e = StockImageParser.parseStockImage(1,
                "{\"uplimit\":\"11.00\",\"lowlimit\":\"9.00\",\"limitdown\":\"8.80\","
                        + "\"earningsrate\":\"12.3\",\"lots\":\"100\"}", 0, "1");
        assertEquals("11.00", e.getRasinglimit());
        assertEquals("8.80", e.getLimitdown());
        assertEquals("100", e.getCirculation());
    }

    @Test
    public void warrantTypesPlaceTheMaturityDateDifferently() {
        String reply = "{\"amplitude\":\"3%\",\"maturedate\":\"2025-06-30\",\"callbackprc\":\"20.1\","
                + "\"strikeprc\":\"18\",\"stockinfo\":{\"stockname\":\"TENCENT\"}}";
        // Market 17 moves maturedate into amplitude, callbackprc into peratio and strikeprc into
        // innerVol, and reads the nested stockinfo name into the AH stock name.
        ATStockImageEntity cbbc = StockImageParser.parseStockImage(1, reply, 0, "17");
        assertEquals("2025-06-30", cbbc.getAmplitude());
        assertEquals("20.1", cbbc.getPeratio());
        assertEquals("18", cbbc.getInnerVol());
        assertEquals("TENCENT", cbbc.getAhStockName());

        // Market 18 keeps amplitude as sent and puts maturedate into peratio instead.
        ATStockImageEntity warrant = StockImageParser.parseStockImage(1, reply, 0, "18");
        assertEquals("3%", warrant.getAmplitude());
        assertEquals("2025-06-30", warrant.getPeratio());
    }

    @Test
    public void brokenRepliesGiveNoEntity() {
        // Text that is not JSON gives null.
        assertNull(StockImageParser.parseStockImage(1, "not json", 0, "1"));
        // These replies are valid JSON yet still give null: one for kind 1 with a platetype
        // string, one for kind 16 with a timedata string.
        assertNull(StockImageParser.parseStockImage(1, "{\"nowv\":\"1\",\"platetype\":\"bank\"}", 0, "1"));
        assertNull(StockImageParser.parseStockImage(16, "{\"nowv\":\"1\",\"timedata\":\"none\"}", 0, "1"));
    }
}
