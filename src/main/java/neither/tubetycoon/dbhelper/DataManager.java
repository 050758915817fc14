/*
 * Builds fixed catalogues in code: six video category lists, a subscriber-milestone list, and four
 * shop lists covering equipment, advertising campaigns, collaborations and achievements. Each
 * getter allocates a new ArrayList and fills it with newly constructed CategoryInfo,
 * SpecialCategory or ItemShopInfo objects whose labels come from string resources through
 * getString. No state is kept in fields or shared between calls, so the getters can be called in
 * any order. getCategoryInfoBaseOn is the one dispatcher, mapping a category id to one of the
 * seven CategoryInfo lists; the shop getters are called directly.
 */
package neither.tubetycoon.dbhelper;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

import neither.tubetycoon.R;
import neither.tubetycoon.model.CategoryInfo;
import neither.tubetycoon.model.ItemShopInfo;
import neither.tubetycoon.model.SpecialCategory;

/**
 * getString is the only Context method the getters use. The class holds no fields of its own, so
 * one instance can serve any number of calls.
 */
public class DataManager extends ContextWrapper {
    /**
     * Every label is resolved through this base context with getString, so labels follow whatever
     * resources that context carries at the time of each call.
     */
    public DataManager(Context base) {
        super(base);
    }

    /**
     * Compares categoryId against the CategoryInfo constants in a fixed order: TECH, GAMING,
     * MUSIC, PRANK, BF, VLOG. There is no error branch, so any id that matches none of them,
     * including a negative id, gets the subscriber-milestone list. For example, passing
     * CategoryInfo.PRANK builds and returns the 13-entry prank list, while an id outside the six
     * constants returns the 13 SpecialCategory entries.
     */
    public List<CategoryInfo> getCategoryInfoBaseOn(int categoryId) {
        // Only the chosen branch's getter runs, so each call builds exactly one list. If two
        // constants ever held the same value, the earlier test in this chain would win; for
        // example, BF is tested before VLOG.
        return categoryId == CategoryInfo.TECH ? getTechCategory() :
                categoryId == CategoryInfo.GAMING ? getGamingCategory() :
                        categoryId == CategoryInfo.MUSIC ? getMusicCategory() :
                                categoryId == CategoryInfo.PRANK ? getPrankCategory() :
                                        categoryId == CategoryInfo.BF ? getBfCategory() :
                                                categoryId == CategoryInfo.VLOG ? getVlogCategory():
                                                getSpecialCategory() ;



    }

    /**
     * Tech videos as title, cost, target audience and viral percent; the first, free entry is the
     * standard video. The other category lists take the same form.
     */
    public List<CategoryInfo> getTechCategory(){
        // Every call allocates a new list, so a caller may sort it or remove entries without
        // affecting the result of a later call.
        List<CategoryInfo> techCategoryInfos = new ArrayList<>();
        techCategoryInfos.add(new CategoryInfo(getString(R.string.standard_video_tech),0.0f,300.0f,0.0f));
        // In every category list, entries go up in cost, and neither audience nor viral percent
        // ever goes down from one entry to the next. A new entry placed by cost keeps that order
        // only if its audience and viral percent fit between its neighbours.
        techCategoryInfos.add(new CategoryInfo(getString(R.string.unboxing_phone),200.0f,1000.0f,0.0f));
        techCategoryInfos.add(new CategoryInfo(getString(R.string.new_phone_review),500.0f,3640.0f,0.0f));
        // Viral percent first rises above zero here, on the fourth entry; the second and third
        // paid entries keep it at 0.
        techCategoryInfos.add(new CategoryInfo(getString(R.string.best_phone_you_can_buy),850.0f,7780.0f,1.0f));
        techCategoryInfos.add(new CategoryInfo(getString(R.string.top_10_phone_today),980.0f,12100.0f,1.0f));
        techCategoryInfos.add(new CategoryInfo(getString(R.string.desktop_graphics_for_laptop),1300.0f,15000.0f,2.0f));
        techCategoryInfos.add(new CategoryInfo(getString(R.string.top_5_drones),2700.0f,25000.0f,2.0f));
        techCategoryInfos.add(new CategoryInfo(getString(R.string.world_most_comfortable_gaming_setup),3900.0f,40000.0f,3.0f));
        techCategoryInfos.add(new CategoryInfo(getString(R.string.world_most_comfortable_gaming_setup_2),5800.0f,50000.0f,3.0f));
        // The audience per unit of cost grows along the list: 1000 / 200 = 5 on the second entry,
        // and 70000 / 8000 = 8.75 on this last one.
        techCategoryInfos.add(new CategoryInfo(getString(R.string.world_most_comfortable_gaming_setup_3),8000.0f,70000.0f,4.0f));
        return techCategoryInfos;
    }
    /**
     * Gaming videos; Grand Theft Auto and Minecraft cost and reach the same.
     */
    public List<CategoryInfo> getGamingCategory(){
        List<CategoryInfo> gameCategoryInfos = new ArrayList<>();
        // The standard video here reaches 800, more than twice the 300 of the tech standard.
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.standard_video_gaming),0.0f,800.0f,0.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.grand_theft_auto),650.0f,5000.0f,1.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_monecraft),650.0f,5000.0f,1.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_pokemon_1),930.0f,10000.0f,1.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_pokemon_2),5800.0f,50000.0f,2.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_pokemon_3),8100.0f,75000.0f,3.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_slithor_1),9200.0f,90000.0f,3.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_slithor_2),11000.0f,120000.0f,3.0f));
        // From this entry on, the audience grows much faster than cost: 400000 / 18000 ≈ 22
        // viewers per unit, against 5000 / 650 ≈ 7.7 on the second entry.
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_clash_royale_1),18000.0f,400000.0f,4.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_clash_royale_2),32000.0f,800000.0f,4.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.playing_clash_royale_3),48000.0f,1300000.0f,4.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.pokemon_go_epic_rare),99000.0f,3000000.0f,5.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.pokemon_go_safari_jungle),140000.0f,5000000.0f,5.0f));
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.pokemon_go_bike_advanture),240000.0f,10000000.0f,5.0f));
        // At 12,000,000, this audience ties with the last beauty entry as the largest in any
        // category list. It is below 2^24 = 16,777,216, so a float holds it exactly; a float
        // audience above that bound would be rounded to an even number or coarser.
        gameCategoryInfos.add(new CategoryInfo(getString(R.string.grand_theft_auto_multiplayer),300000.0f,12000000.0f,5.0f));
        return gameCategoryInfos;
    }
    /**
     * Music videos; the viral percent tops out at 3.
     */
    public List<CategoryInfo> getMusicCategory(){
        List<CategoryInfo> musicCategoryInfos = new ArrayList<>();
        // The standard video reaches 800, the same as gaming, and the first paid entry also
        // matches gaming at 650 for 5000.
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.standard_video_music),0.0f,800.0f,0.0f));
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_piano_1),650.0f,5000.0f,1.0f));
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_piano_2),910.0f,10000.0f,1.0f));
        // Cost jumps about sixfold here, from 910 to 5500, while viral percent stays at 1.
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_piano_3),5500.0f,45000.0f,1.0f));
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_piano_4),11300.0f,120000.0f,1.0f));
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_piano_5),12000.0f,150000.0f,2.0f));
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_saxo_1),13200.0f,170000.0f,2.0f));
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_saxo_2),15000.0f,250000.0f,2.0f));
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_drums_1),25000.0f,500000.0f,3.0f));
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_drums_2),34000.0f,900000.0f,3.0f));
        // The last entry costs 88000 for 2,400,000 viewers, about 27 viewers per unit of cost.
        musicCategoryInfos.add(new CategoryInfo(getString(R.string.learning_violin),88000.0f,2400000.0f,3.0f));


        return musicCategoryInfos;
    }
    /**
     * Prank videos; even the standard video reaches 3,000 viewers.
     */
    public List<CategoryInfo> getPrankCategory(){
        List<CategoryInfo> prankCategoryInfos = new ArrayList<>();
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.standard_video_prank),0.0f,3000.0f,0.0f));
        // As in the tech, vlog and beauty lists, the first paid entry keeps viral percent at 0.
        // Gaming and music give 1 from their first paid entry.
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.zombie_prank),650.0f,5000.0f,0.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.shampoo_prank),750.0f,7500.0f,1.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.hidden_camera),920.0f,10000.0f,1.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.clown_prank),5000.0f,40000.0f,2.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.kissing_prank),9200.0f,105000.0f,2.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.clown_prank_2),10800.0f,110000.0f,3.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.girl_friend_prank_1),13200.0f,170000.0f,3.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.girl_friend_prank_2),19000.0f,320000.0f,3.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.elevator_prank_1),31000.0f,600000.0f,4.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.elevator_prank_2),39200.0f,1100000.0f,4.0f));
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.scary_flying_ghost_prank),99000.0f,3000000.0f,5.0f));
        // This is the only 6.0f in this list. The step from 99000 to 130000 in cost adds 1,500,000
        // viewers.
        prankCategoryInfos.add(new CategoryInfo(getString(R.string.paranomal_prank),130000.0f,4500000.0f,6.0f));
        return prankCategoryInfos;
    }
    /**
     * Vlog videos; from the second entry on, cost and audience follow the prank list, with two
     * more entries at the end.
     */
    public List<CategoryInfo> getVlogCategory(){
        List<CategoryInfo> vlogCategoryInfos = new ArrayList<>();
        // The standard vlog reaches 1500, half the reach of the prank standard, and its viral
        // percents differ from the prank list even where cost and audience match.
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.standard_video_vlog),0.0f,1500.0f,0.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.night_in_lasvegas_1),650.0f,5000.0f,0.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.night_in_lasvegas_2),750.0f,7500.0f,1.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.we_met_on_instagram),920.0f,10000.0f,1.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.day_on_miami),5000.0f,40000.0f,1.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.going_to_festival),9200.0f,105000.0f,1.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.trip_to_sydney_1),10800.0f,110000.0f,1.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.trip_to_sydney_2),13200.0f,170000.0f,2.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.trip_to_sydney_3),19000.0f,320000.0f,2.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.in_thailand_1),31000.0f,600000.0f,3.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.in_thailand_2),39200.0f,1100000.0f,3.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.american_food),99000.0f,3000000.0f,3.0f));
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.black_friday_shopping_vlog),130000.0f,4500000.0f,3.0f));
        // This entry and the next are the two that go past the prank list's end.
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.black_friday_shopping_vlog_2),220000.0f,8500000.0f,3.0f));
        // The step from the previous entry doubles the cost, from 220000 to 440000, for 1,500,000
        // more viewers.
        vlogCategoryInfos.add(new CategoryInfo(getString(R.string.bacelona),440000.0f,10000000.0f,4.0f));
        return vlogCategoryInfos;
    }

    /**
     * Beauty and fashion, the list that getCategoryInfoBaseOn returns for id 5. Its third float
     * reaches 7.0f, the highest in any category list.
     */
    public List<CategoryInfo> getBfCategory(){
        List<CategoryInfo> bfCategoryInfos = new ArrayList<>();
        // The standard reaches 2000, and the first paid entry reaches 6000 at a cost of 650. At
        // the same cost, the prank and vlog lists reach 5000.
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.standard_video_makeup),0.0f,2000.0f,0.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.make_up_1),650.0f,6000.0f,0.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.make_up_2),850.0f,9500.0f,1.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.nail_art_design_1),920.0f,11000.0f,1.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.nail_art_design_2),5200.0f,48000.0f,2.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.how_i_style),9600.0f,115000.0f,2.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.fashion_workshop),15800.0f,190000.0f,3.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.nail_art_design_3),18900.0f,300000.0f,4.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.how_i_style_2),31000.0f,600000.0f,4.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.make_up_3),34000.0f,800000.0f,4.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.nail_art_design_4),39200.0f,1100000.0f,4.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.dying_my_hair_1),99000.0f,3000000.0f,5.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.dying_my_hair_2),155000.0f,6000000.0f,5.0f));
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.fashion_workshop_2),240000.0f,9500000.0f,6.0f));
        // At 450000, this is the costliest entry in any category list; 12,000,000 / 450,000 gives
        // about 26.7 viewers per unit of cost.
        bfCategoryInfos.add(new CategoryInfo(getString(R.string.fashion_workshop_3),450000.0f,12000000.0f,7.0f));
        return bfCategoryInfos;
    }
    /**
     * Subscriber milestones; each label names the count that its entry holds.
     */
    public List<CategoryInfo> getSpecialCategory(){
        // The add calls show that SpecialCategory is a subtype of CategoryInfo, which lets this
        // list share the return type of the video lists. A caller that needs fields of the subtype
        // must check the type or cast.
        List<CategoryInfo>specialCategoryInfos = new ArrayList<>();
        // The number in each label is literal text already grouped with commas, while the int
        // argument holds the same count as a plain number. Nothing derives one from the other, so
        // the two must be edited together. The second argument is an empty string in every entry.
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"100"),"",100));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"1,000"),"",1000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"5,000"),"",5000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"10,000"),"",10000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"50,000"),"",50000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"100,000"),"",100000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"1,000,000"),"",1000000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"5,000,000"),"",5000000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"10,000,000"),"",10000000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"100,000,000"),"",100000000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"200,000,000"),"",200000000));
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"500,000,000"),"",500000000));
        // 1,000,000,000 is the largest value here and fits in an int, whose maximum is
        // 2,147,483,647. A milestone of 5,000,000,000 could not be written as an int literal.
        specialCategoryInfos.add(new SpecialCategory(String.format(getString(R.string.special_subscribers),"1,000,000,000"),"",1000000000));
        return specialCategoryInfos;
    }

    /**
     * Equipment, bought forever; each item raises the viral percent and brings no audience.
     */
    public List<ItemShopInfo> getEquipmentInfo(){
        List<ItemShopInfo> itemShopInfos = new ArrayList<>();
        // All nine entries are BUY_FOREVER with an audience of 0 and the same leading 0. Over the
        // whole list, the viral values sum to 42 and the costs to 29,850.
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_mouse),200.0f,0.0f,1.0f,ItemShopInfo.BUY_FOREVER));
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_keyboard),350.0f,0.0f,1.0f,ItemShopInfo.BUY_FOREVER));
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_headphone),500.0f,0.0f,2.0f,ItemShopInfo.BUY_FOREVER));
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_light),1000.0f,0.0f,3.0f,ItemShopInfo.BUY_FOREVER));
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_camera),1800.0f,0.0f,5.0f,ItemShopInfo.BUY_FOREVER));
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_laptop),3000.0f,0.0f,6.0f,ItemShopInfo.BUY_FOREVER));
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_internet),5000.0f,0.0f,7.0f,ItemShopInfo.BUY_FOREVER));
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_graphic_card),8000.0f,0.0f,8.0f,ItemShopInfo.BUY_FOREVER));
        // Cost per viral point climbs from 200 on the first item to about 1,111 on this last one
        // (10000 / 9).
        itemShopInfos.add(new ItemShopInfo(0,getString(R.string.upgrade_computer_hd_camera),10000.0f,0.0f,9.0f,ItemShopInfo.BUY_FOREVER));
        return itemShopInfos;
    }
    /**
     * Advertising campaigns, bought one time; each label names the audience that its entry brings.
     */
    public List<ItemShopInfo> getMarketingCampaignInfo(){
        List<ItemShopInfo> marketingCampaign = new ArrayList<>();
        // Every campaign has a viral value of 0. Cost per viewer starts at 100 / 5000 = 0.02 and
        // never rises, ending at 90500 / 5,000,000 = 0.0181, so the larger campaigns are slightly
        // cheaper per viewer.
        marketingCampaign.add(new ItemShopInfo(0,String.format(getString(R.string.advertising_campaign),"5,000"),100.0f,5000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        marketingCampaign.add(new ItemShopInfo(0,String.format(getString(R.string.advertising_campaign),"10,000"),200.0f,10000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        marketingCampaign.add(new ItemShopInfo(0,String.format(getString(R.string.advertising_campaign),"50,000"),1000.0f,50000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        marketingCampaign.add(new ItemShopInfo(0,String.format(getString(R.string.advertising_campaign),"100,000"),1900.0f,100000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        marketingCampaign.add(new ItemShopInfo(0,String.format(getString(R.string.advertising_campaign),"300,000"),5650.0f,300000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        marketingCampaign.add(new ItemShopInfo(0,String.format(getString(R.string.advertising_campaign),"500,000"),9320.0f,500000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        marketingCampaign.add(new ItemShopInfo(0,String.format(getString(R.string.advertising_campaign),"1,000,000"),18200.0f,1000000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        // As in the milestone list, the grouped number in the label and the audience argument are
        // written separately and must match.
        marketingCampaign.add(new ItemShopInfo(0,String.format(getString(R.string.advertising_campaign),"5,000,000"),90500.0f,5000000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        return marketingCampaign;
    }

    /**
     * Collaborations, bought one time; each brings an audience and no viral percent.
     */
    public List<ItemShopInfo> getCollaborationInfo(){
        List<ItemShopInfo> collaborationInfos = new ArrayList<>();
        // The first and last entries both give 50 viewers per unit of cost (10000 / 200 and
        // 6,000,000 / 120,000). The entries between them range from about 45.8 to 54.5.
        collaborationInfos.add(new ItemShopInfo(0,getString(R.string.collaboration_jake),200.0f,10000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        collaborationInfos.add(new ItemShopInfo(0,getString(R.string.collaboration_tiagovski),550.0f,30000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        collaborationInfos.add(new ItemShopInfo(0,getString(R.string.collaboration_phan),1200.0f,55000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        collaborationInfos.add(new ItemShopInfo(0,getString(R.string.collaboration_canal),5230.0f,250000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        collaborationInfos.add(new ItemShopInfo(0,getString(R.string.collaboration_neaglegamer),9240.0f,450000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        collaborationInfos.add(new ItemShopInfo(0,getString(R.string.collaboration_enchufetv),16200.0f,800000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        collaborationInfos.add(new ItemShopInfo(0,getString(R.string.collaboration_machinima),24200.0f,1200000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        collaborationInfos.add(new ItemShopInfo(0,getString(R.string.collaboration_pewdiepie),120000.0f,6000000.0f,0.0f,ItemShopInfo.BUY_ONE_TIME));
        return collaborationInfos;
    }
    /**
     * Achievements, free and kept forever; each audience is ten times the subscriber count that
     * its label names.
     */
    public List<ItemShopInfo> getSpecial(){
        List<ItemShopInfo> specialItems = new ArrayList<>();
        // These labels use the same special_subscribers resource as getSpecialCategory, but this
        // list has seven entries, stops at 100,000, and includes 30,000, which the milestone list
        // lacks. A change to one list does not carry over to the other.
        specialItems.add(new ItemShopInfo(0,String.format(getString(R.string.special_subscribers),"100"),0.0f,1000.0f,0.0f,ItemShopInfo.BUY_FOREVER));
        specialItems.add(new ItemShopInfo(0,String.format(getString(R.string.special_subscribers),"1,000"),0.0f,10000.0f,0.0f,ItemShopInfo.BUY_FOREVER));
        specialItems.add(new ItemShopInfo(0,String.format(getString(R.string.special_subscribers),"5,000"),0.0f,50000.0f,0.0f,ItemShopInfo.BUY_FOREVER));
        specialItems.add(new ItemShopInfo(0,String.format(getString(R.string.special_subscribers),"10,000"),0.0f,100000.0f,0.0f,ItemShopInfo.BUY_FOREVER));
        // 300000 is ten times the 30,000 in this label; this is the only count in the list with no
        // matching entry in getSpecialCategory.
        specialItems.add(new ItemShopInfo(0,String.format(getString(R.string.special_subscribers),"30,000"),0.0f,300000.0f,0.0f,ItemShopInfo.BUY_FOREVER));
        specialItems.add(new ItemShopInfo(0,String.format(getString(R.string.special_subscribers),"50,000"),0.0f,500000.0f,0.0f,ItemShopInfo.BUY_FOREVER));
        specialItems.add(new ItemShopInfo(0,String.format(getString(R.string.special_subscribers),"100,000"),0.0f,1000000.0f,0.0f,ItemShopInfo.BUY_FOREVER));
        return specialItems;
    }


}
