/*
 * Checks the server's renting and paying rules by calling the app's http request classes through
 * FrameworkTest.call and decoding the replies with the app's own beans. Helpers read a gym's free
 * cards for one day, read a user's balance and place an order. The tests take readings before and
 * after an order or payment, so each assertion is relative to whatever counts the server starts
 * with.
 */
package com.altenix.fitnessgo;

import com.altenix.fitnessgo.FrameworkTest.Reply;
import com.altenix.fitnessgo.bean.RentCardPageInfo;
import com.altenix.fitnessgo.bean.RentCardTimeInfo;
import com.altenix.fitnessgo.http.Balance;
import com.altenix.fitnessgo.http.Register;
import com.android.frame.util.AppJsonUtil;

import org.junit.Test;

import java.io.File;
import java.math.BigDecimal;
import java.time.LocalDate;

import fitserver.Db;

import static com.altenix.fitnessgo.FrameworkTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 6: the server's rules that renting, lending and paying rest on, through the app's http/ classes. */
public class ServerRulesTest extends AppTest {

    /**
     * Both dates are computed once, when the class loads, as yyyy-MM-dd strings. free compares
     * them by string equality with the dates the server offers.
     */
    private static final String TODAY = LocalDate.now().toString(), TOMORROW = LocalDate.now().plusDays(1).toString();

    /** Free cards on the day, as MeRentCardAty reads them from make_appoin. */
    private static int free(String uId, String gId, String day) throws Exception {
        Reply r = call(l -> new Balance().make_appoin(uId, gId, l, 0));
        // Scans the offered days in order and returns the first whose date string equals day. A
        // day that is not offered fails the test below instead of counting as zero.
        for (RentCardTimeInfo d : AppJsonUtil.getObject(r.body, RentCardPageInfo.class).getDate()) {
            if (d.getDate().equals(day)) {
                return d.getCar_total();
            }
        }
        throw new AssertionError(day + " not offered: " + r.body);
    }

    private static BigDecimal balance(String uId) throws Exception {
        // Parsed as BigDecimal so the server's decimal scale is kept. assertEquals on BigDecimal
        // also compares scale, so 10.0 does not equal 10.00.
        return new BigDecimal(call(l -> new Balance().balan(uId, "1", l, 0)).get("balance"));
    }

    /** Makes an order as MeRentCardAty does and returns its number. */
    private static String order(String uId, String gId, String people, String days) throws Exception {
        Reply r = call(l -> new Balance().make_card(uId, gId, people, days, l, 1));
        assertTrue(r.body, r.ok);
        // The order number is what gener_orde, balance_pay and pay_result take later.
        return r.get("z_nunber");
    }

    @Test
    public void rentedDayLowersThatDaysFreeCards() throws Exception {
        String u = signIn().id;
        // Both days are read before ordering, so the checks afterwards can show that only the
        // ordered day changed.
        int today = free(u, "1", TODAY), tomorrow = free(u, "1", TOMORROW);
        order(u, "1", "2", TODAY);
        // An order for 2 people today takes 2 cards. For example, 5 free becomes 3, while tomorrow
        // keeps its earlier reading.
        assertEquals(today - 2, free(u, "1", TODAY));
        assertEquals(tomorrow, free(u, "1", TOMORROW));
        // Asking for today - 1 cards is more than the today - 2 now free (for example 4 when 3
        // remain). The server must refuse, and the count must stay the same.
        Reply tooMany = call(l -> new Balance().make_card(u, "1", String.valueOf(today - 1), TODAY, l, 1));
        assertFalse(tooMany.ok);
        assertEquals(today - 2, free(u, "1", TODAY));
    }

    @Test
    public void balancePayMovesMoneyFromRenterToCardOwner() throws Exception {
        // The owner binds a card at gym 6 (no cards of its own), it passes review, and lends it today.
        Db.Account owner = server.db().newAccount(newTel());
        // The same temporary file is passed as both photos to bundling.
        File photo = File.createTempFile("card", ".jpg");
        // The card's term is one year (86400 * 365 seconds) past now, in epoch seconds.
        String term = String.valueOf(System.currentTimeMillis() / 1000 + 86400 * 365);
        String cardId = call(l -> new Register().bundling("6", owner.id, "C6-" + owner.tel, owner.tel, term, photo, photo, l, 0)).get("id");
        call(l -> new Balance().whole_card(owner.id, l, 0));
        assertTrue(call(l -> new Balance().Single_lease(cardId, owner.id, "6", TODAY, l, 0)).ok);

        String renter = signIn().id;
        // Exactly one free card shows that the card just lent is the only one offered at gym 6
        // today.
        assertEquals(1, free(renter, "6", TODAY));
        String num = order(renter, "6", "1", TODAY);
        // renterBefore is read from the gener_orde reply for this order, not from balan.
        BigDecimal renterBefore = new BigDecimal(call(l -> new Balance().gener_orde(num, renter, l, 1)).get("balance"));
        BigDecimal ownerBefore = balance(owner.id);
        Db.Gym gym = server.db().gyms.get("6");
        // rentMoney is a whole number with two implied decimals. BigDecimal.valueOf(x, 2) moves
        // the point two places, so 1500 becomes 15.00, matching the scale of the balances.
        Reply paid = call(l -> new Balance().balance_pay(renter, BigDecimal.valueOf(gym.rentMoney, 2).toPlainString(), "", num, l, 3));
        assertTrue(paid.body, paid.ok);
        assertEquals(renterBefore.subtract(BigDecimal.valueOf(gym.rentMoney, 2)), balance(renter));
        // The owner gains lendMoney rather than the renter's rentMoney, so the two amounts need
        // not be equal.
        assertEquals(ownerBefore.add(BigDecimal.valueOf(gym.lendMoney, 2)), balance(owner.id));
        // Once paid, the lent card is taken and none are left free today.
        assertEquals(0, free(renter, "6", TODAY));
    }

    @Test
    public void notEnoughBalanceIsRefused() throws Exception {
        String u = signIn().id;
        BigDecimal before = balance(u);
        // Four consecutive days starting tomorrow, comma-joined, because make_card accepts several
        // days in one order.
        String days = String.join(",", TOMORROW, LocalDate.now().plusDays(2).toString(),
                LocalDate.now().plusDays(3).toString(), LocalDate.now().plusDays(4).toString());
        String num = order(u, "2", "2", days);
        // Precondition: a refusal can only be tested if the fresh account holds less than the
        // amount paid below.
        assertTrue(before.compareTo(new BigDecimal("240.00")) < 0);
        Reply r = call(l -> new Balance().balance_pay(u, "240.00", "", num, l, 3));
        assertFalse(r.ok);
        // The refusal is status "0" with the server's message. The balance stays as it was, and
        // pay_result reports no success for the order.
        assertEquals("0", AppJsonUtil.getResultInfo(r.body).getStatus());
        assertEquals("余额不足", AppJsonUtil.getResultInfo(r.body).getMessage());
        assertEquals(before, balance(u));
        assertFalse(call(l -> new Balance().pay_result(num, l, 0)).ok);
    }
}
