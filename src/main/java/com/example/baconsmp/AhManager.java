/*
 * Builds the paged auction screens and turns clicks on them into page turns, purchases or listing
 * management. openAhPage draws one page from a copy of the shared auction list in BaconState, and
 * its click handler maps a slot back onto that copy. A click on another seller's listing goes to
 * tryBuy, which compares it with the live list before moving money and the item. A click on one's
 * own listing opens openManageGui. Each action closes the current screen and opens a new one, so
 * what is shown is redrawn from the state at that moment.
 */
package com.example.baconsmp;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3917;
import net.minecraft.class_9334;

public class AhManager {
    /**
     * Listing slots per page are the first five rows of the six-row, 54-slot grid, slots 0 to 44;
     * the last row, slots 45 to 53, holds the controls.
     */
    private static final int PAGE_SIZE = 45;

    /**
     * Opens the first page; page turns and reopens call openAhPage directly.
     */
    public static void openAh(class_3222 player) {
        if (BaconMod.SERVER_INSTANCE == null) return;
        openAhPage(player, 0);
    }

    /**
     * Pages are 0-based. Out-of-range page numbers are clamped below, so callers may pass any int,
     * such as clampedPage + 1 from the last page.
     */
    public static void openAhPage(class_3222 player, int page) {
        if (BaconMod.SERVER_INSTANCE == null) return;
        BaconState state = BaconState.getServerState(BaconMod.SERVER_INSTANCE);
        // The listings are copied once for drawing, and clicks read this same copy, so a slot stands
        // for the listing it shows; tryBuy checks that listing against the live list.
        List<BaconState.AuctionItem> listings = new ArrayList<>(state.auctionHouse);

        // The page count is at least 1, so an empty list still yields one empty page. Example: 100
        // listings give ceil(100 / 45) = 3 pages; a request for page 5 clamps to 2, start is 90
        // and end is min(135, 100) = 100, so slots 0 to 9 are filled.
        int totalPages = Math.max(1, (int) Math.ceil(listings.size() / (double) PAGE_SIZE));
        int clampedPage = Math.max(0, Math.min(page, totalPages - 1));
        int start = clampedPage * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, listings.size());

        // The 54 slots match the 6 rows passed to the menu below; listing slots with no listing
        // stay empty.
        class_1277 inv = new class_1277(54);
        // Slot i - start is the listing's place on this page, the inverse of the mapping used on
        // click.
        for (int i = start; i < end; i++) {
            BaconState.AuctionItem listing = listings.get(i);
            // A copy is labelled, so the stored listing stack keeps its own name. The label joins
            // the item name, the price to two decimals and the seller name.
            class_1799 display = listing.stack.method_7972();
            display.method_57379(class_9334.field_49631, class_2561.method_43470("§r" + display.method_7964().getString() + " §8| §a$" + String.format("%.2f", listing.price) + " §8| §7" + listing.sellerName));
            inv.method_5447(i - start, display);
        }

        // The previous button appears only past the first page, and the click handler tests the
        // same condition for slot 45.
        if (clampedPage > 0) {
            class_1799 prev = new class_1799(class_1802.field_8107);
            prev.method_57379(class_9334.field_49631, class_2561.method_43470("§ePrevious Page"));
            inv.method_5447(45, prev);
        }
        class_1799 info = new class_1799(class_1802.field_8407);
        info.method_57379(class_9334.field_49631, class_2561.method_43470("§6Auction House §8| §7Page " + (clampedPage + 1) + "/" + totalPages));
        inv.method_5447(49, info);
        // The next button is left out on the last page; a click on the empty slot 53 still reopens
        // with clampedPage + 1, which clamps back to the same page.
        if (clampedPage < totalPages - 1) {
            class_1799 next = new class_1799(class_1802.field_8107);
            next.method_57379(class_9334.field_49631, class_2561.method_43470("§eNext Page"));
            inv.method_5447(53, next);
        }
        // The balance is read once, when the page is drawn; after a purchase the page is reopened,
        // so the new amount shows.
        double bal = state.getMoney(player.method_5667());
        class_1799 balItem = new class_1799(class_1802.field_8397);
        balItem.method_57379(class_9334.field_49631, class_2561.method_43470("§aYour Balance: §e$" + String.format("%.2f", bal)));
        inv.method_5447(47, balItem);

        player.method_17355(new class_3908() {
            @Override public class_2561 method_5476() { return class_2561.method_43470("§6Auction House"); }
            @Override
            public class_1703 createMenu(int syncId, class_1661 playerInv, class_1657 p) {
                // Every click goes through the overridden method below, which acts on the slot
                // index and never calls the superclass version.
                return new class_1707(class_3917.field_17327, syncId, playerInv, inv, 6) {
                    @Override
                    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
                        if (!(player instanceof class_3222 serverPlayer)) return;
                        // Indices outside the 54 grid slots, negative ones included, are ignored.
                        if (slotIndex < 0 || slotIndex >= 54) return;
                        if (slotIndex == 45 && clampedPage > 0) { serverPlayer.method_7346(); openAhPage(serverPlayer, clampedPage - 1); return; }
                        if (slotIndex == 53) { serverPlayer.method_7346(); openAhPage(serverPlayer, clampedPage + 1); return; }
                        // The title and balance slots do nothing. Other control-row slots (46, 48,
                        // 50 to 52, and 45 on the first page) fail the next test and also do
                        // nothing.
                        if (slotIndex == 49 || slotIndex == 47) return;
                        if (slotIndex < PAGE_SIZE) {
                            // The slot index is mapped onto the snapshot that was drawn.
                            int listingIndex = clampedPage * PAGE_SIZE + slotIndex;
                            // An empty slot on a partly filled page maps past the end of the copy
                            // and is ignored.
                            if (listingIndex >= listings.size()) return;
                            BaconState.AuctionItem listing = listings.get(listingIndex);
                            // A player's own listing cannot be bought from this screen; clicking
                            // it opens the manage screen instead.
                            if (listing.seller.equals(player.method_5667())) {
                                serverPlayer.method_7346();
                                openManageGui(serverPlayer, listing);
                            } else {
                                // The page is reopened whether or not the purchase went through,
                                // so a sold listing disappears and the balance is redrawn.
                                tryBuy(serverPlayer, listing, listingIndex);
                                serverPlayer.method_7346();
                                openAhPage(serverPlayer, clampedPage);
                            }
                        }
                    }
                    @Override public boolean method_7597(class_1657 player) { return true; }
                };
            }
        });
    }

    /**
     * Safe buy — verifies the listing still exists at that index and matches.
     * Never buys a different item if the listing changed since the GUI was opened.
     */
    private static void tryBuy(class_3222 buyer, BaconState.AuctionItem listing, int listingIndex) {
        if (BaconMod.SERVER_INSTANCE == null) return;
        BaconState state = BaconState.getServerState(BaconMod.SERVER_INSTANCE);

        // Safety check: make sure the listing at that index is still the same one
        if (listingIndex >= state.auctionHouse.size()) {
            buyer.method_7353(class_2561.method_43470("§cThat listing is no longer available!"), false);
            return;
        }
        // Example: if the listing at index 3 was bought by someone else, the one that was at 4 now
        // sits at 3 and fails the test below.
        BaconState.AuctionItem current = state.auctionHouse.get(listingIndex);
        // The entry now at the index must be the very listing shown. Otherwise it is treated as a
        // different listing and nothing is bought.
        if (current != listing) {
            buyer.method_7353(class_2561.method_43470("§cThat listing changed — please reopen /ah!"), false);
            return;
        }

        // The price comes from the listing object, which the check above proved is the one in the
        // live list.
        double price = listing.price;
        double buyerBal = state.getMoney(buyer.method_5667());
        if (buyerBal < price) {
            buyer.method_7353(class_2561.method_43470("§cNot enough money! Price: §e$" + String.format("%.2f", price) + " §c| Your balance: §e$" + String.format("%.2f", buyerBal)), false);
            return;
        }

        // The seller's balance is read after the buyer's has been set, and both updates happen
        // before the item is handed over and the listing removed, with no return in between.
        state.setMoney(buyer.method_5667(), buyerBal - price);
        state.setMoney(listing.seller, state.getMoney(listing.seller) + price);

        // The buyer gets a copy of the listed stack. When method_7394 returns false, the copy is
        // passed to method_7328 instead, so the purchase goes ahead either way.
        class_1799 item = listing.stack.method_7972();
        if (!buyer.method_31548().method_7394(item)) {
            buyer.method_7328(item, false);
        }

        // Removal by index is correct here because the entry at listingIndex was just proved to be
        // this listing.
        state.auctionHouse.remove(listingIndex);
        state.method_80();

        buyer.method_7353(class_2561.method_43470("§aBought §e" + listing.stack.method_7964().getString() + " §afor §e$" + String.format("%.2f", price) + "§a!"), false);

        // The seller is told only when the lookup by the seller's UUID returns a player; the money
        // above is credited either way.
        class_3222 seller = BaconMod.SERVER_INSTANCE.method_3760().method_14602(listing.seller);
        if (seller != null) {
            seller.method_7353(class_2561.method_43470("§a" + buyer.method_5477().getString() + " §abought your §e" + listing.stack.method_7964().getString() + " §afor §e$" + String.format("%.2f", price) + "§a!"), false);
        }
    }

    /**
     * Shows a one-row, nine-slot screen for a listing's seller: slot 0 takes the listing down and
     * returns the item, slot 4 shows the item with its price, and slot 8 goes back to the first
     * auction page.
     */
    public static void openManageGui(class_3222 player, BaconState.AuctionItem listing) {
        class_1277 inv = new class_1277(9);
        class_1799 remove = new class_1799(class_1802.field_8879);
        remove.method_57379(class_9334.field_49631, class_2561.method_43470("§c§lRemove Listing"));
        inv.method_5447(0, remove);

        class_1799 display = listing.stack.method_7972();
        display.method_57379(class_9334.field_49631, class_2561.method_43470("§r" + display.method_7964().getString() + " §8| §a$" + String.format("%.2f", listing.price)));
        inv.method_5447(4, display);

        class_1799 back = new class_1799(class_1802.field_8871);
        back.method_57379(class_9334.field_49631, class_2561.method_43470("§7§lGo Back"));
        inv.method_5447(8, back);

        player.method_17355(new class_3908() {
            @Override public class_2561 method_5476() { return class_2561.method_43470("§6Manage Listing"); }
            @Override
            public class_1703 createMenu(int syncId, class_1661 playerInv, class_1657 p) {
                return new class_1707(class_3917.field_18664, syncId, playerInv, inv, 1) {
                    @Override
                    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
                        if (!(player instanceof class_3222 sp)) return;
                        if (BaconMod.SERVER_INSTANCE == null) return;
                        // Clicks on slots other than 0 and 8, including the item display in slot
                        // 4, do nothing.
                        if (slotIndex == 0) {
                            BaconState state = BaconState.getServerState(BaconMod.SERVER_INSTANCE);
                            // Only one matching listing is removed, since only one item is returned
                            int matchIndex = -1;
                            for (int i = 0; i < state.auctionHouse.size(); i++) {
                                BaconState.AuctionItem l = state.auctionHouse.get(i);
                                // The match is by the listing itself, not by the index from the
                                // main screen, because the list may have shifted since then.
                                if (l == listing) {
                                    matchIndex = i;
                                    break;
                                }
                            }
                            // When no match is found, for example because the listing was bought
                            // while this screen was open, nothing is removed or returned and the
                            // player is sent back to the first page.
                            if (matchIndex >= 0) {
                                state.auctionHouse.remove(matchIndex);
                                state.method_80();
                                class_1799 ret = listing.stack.method_7972();
                                // As in tryBuy, the returned copy goes to method_7328 when
                                // method_7394 returns false.
                                if (!sp.method_31548().method_7394(ret)) sp.method_7328(ret, false);
                                sp.method_7353(class_2561.method_43470("§aListing removed! Item returned."), false);
                            }
                            sp.method_7346();
                            AhManager.openAh(sp);
                        } else if (slotIndex == 8) {
                            sp.method_7346();
                            AhManager.openAh(sp);
                        }
                    }
                    @Override public boolean method_7597(class_1657 player) { return true; }
                };
            }
        });
    }
}
