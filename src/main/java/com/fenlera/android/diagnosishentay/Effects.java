/*
 * Holds a fixed, ordered list of nine diagnosis results and picks one result per request. The
 * constructor creates the list, records the random flag, then calls Initialize. Initialize appends
 * every entry and, only at its end, sets effectCount from the list size. getEffect either draws a
 * random index or scans for the first entry whose point range contains the given score, stores the
 * chosen index in effectIndex and returns that entry. getEffectAs reads an entry by position
 * without touching effectIndex.
 */
package com.fenlera.android.diagnosishentay;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Effects {
    /**
     * Placed between lines and paragraphs of every result body below, in place of newline
     * characters; two in a row leave an empty line between paragraphs. Changing this value changes
     * the stored text of every entry at once.
     */
    public final static String MARK_LINE_FEED = "<br>";

    /**
     * Starts at 0 by Java's default for int fields, so before any match it points at the first
     * entry. getEffect overwrites it only on a random draw or a range match.
     */
    private int effectIndex;    //最近一次获得的结果的索引
    /**
     * Stays 0 until Initialize finishes, and getEffect refuses to run while it is 0.
     */
    private int effectCount;    //一共有多少种结果

    /**
     * Insertion order is the index order used by getEffectAs, getEffectIndex and the random draw.
     */
    private List<EffectType> myEffects;
    /**
     * When true, getEffect ignores the score it is given.
     */
    private boolean isRandom;   // 是否要把得到结果的顺序完全随机化处理

    public boolean getIsRandom() {
        return isRandom;
    }

    public int getEffectCount() {
        return effectCount;
    }

    /**
     * Reports the position chosen by the latest getEffect call; getEffectAs does not change it.
     */
    public int getEffectIndex() {
        return effectIndex;
    }

    /**
     * 构造函数
     *
     * @param random 是否随机获取结果
     */
    public Effects(boolean random) {
        // The list must exist before Initialize runs, since Initialize only appends to it.
        myEffects = new ArrayList<EffectType>();
        isRandom = random;
        // Called from the constructor, so a subclass override of Initialize runs before that
        // subclass's own field initializers; effectCount is valid only after this returns.
        Initialize();
    }

    /**
     * 初始化结果列表.
     */
    protected void Initialize() {
        // Index 0. Every entry passes two equal leading numbers, a heading line, a body that
        // repeats the heading and then adds paragraphs joined by MARK_LINE_FEED, and a short key
        // string last.
        myEffects.add(new EffectType(0, 0,
                "★" + "★" + "★" + "你的变态度为０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "你真是个讨厌的家伙！！和天邪鬼一般！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "变态这种东西、你是绝对不会允许出现在自己的世界观里的、缺乏一般常识但是也不指望改变。"
                        + MARK_LINE_FEED + "很难被人理解、你的观念会让人感觉你是个社会不适应者。"
                        + MARK_LINE_FEED + "但是、你有自己的世界观和坚定的信仰。这也是一件好事。天邪鬼这样的类型就是喜欢一条路走到头。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "所以你适合的职业有"
                        + MARK_LINE_FEED + "制作人、"
                        + MARK_LINE_FEED + "作家、"
                        + MARK_LINE_FEED + "艺术评论家、"
                        + MARK_LINE_FEED + "董事长、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "艺术家、艺人、演员、女演员、在舞台上表演或者是销售一类的职业应该很适合你吧。",
                "effect00"));
        // Index 1. The leading numbers jump from 0 to 2 here, so neighbouring list positions need
        // not carry consecutive numbers.
        myEffects.add(new EffectType(2, 2,
                "★" + "★" + "★" + "你的变态度为２０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为２０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "你完全是背离了变态的仙人！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "你是个背离了变态心存善念的人。"
                        + MARK_LINE_FEED + "你拥有博爱精神、宁可自己受伤也不会牵连别人。"
                        + MARK_LINE_FEED + "但是、对方并不会在意你的这些举动。说句不好听的你就是个好人。"
                        + MARK_LINE_FEED + "俗话说枪打出头鸟、所以你一定要淡定的度过每一天。"
                        + MARK_LINE_FEED + "不要尝试去冒险、安稳的过日子就好、安稳才是最大的幸福。"
                        + MARK_LINE_FEED + "找一个好的伴侣、组成一个美满的家庭、要珍惜平淡无奇的生活幸福的过完一生吧。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "适合你的职业有"
                        + MARK_LINE_FEED + "保育人员、"
                        + MARK_LINE_FEED + "介护士、"
                        + MARK_LINE_FEED + "看护士、"
                        + MARK_LINE_FEED + "医生、"
                        + MARK_LINE_FEED + "兽医、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "人也好动物也好你都会尽心尽力。而且你非常喜欢小孩、所以最好选择一些适应你温柔性格的职业。",
                "effect20"));
        myEffects.add(new EffectType(3, 3,
                "★" + "★" + "★" + "你的变态度为３０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为３０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "你有少年少女一般纯洁的心！！纯情度爆表！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "给人的感觉就像可爱的男孩子那样、不管遇到什么你只需要要微笑就好了。"
                        + MARK_LINE_FEED + "不论什么事你都喜欢尝试。兴趣十分广泛、有时会因为只关心自己的兴趣而忽略了自己的工作。"
                        + MARK_LINE_FEED + "什么都想尝试、这种喜欢冒险的性格请务必不要丢掉。同时也要提高自己的自制能力不要过度、压抑自己性格的生活是非常痛苦的。请务必注意。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "适合你的职业很多、"
                        + MARK_LINE_FEED + "施工管理人员、"
                        + MARK_LINE_FEED + "建筑家、"
                        + MARK_LINE_FEED + "测量士、"
                        + MARK_LINE_FEED + "事务员、"
                        + MARK_LINE_FEED + "经理、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "完成眼前的工作后在闲暇之余不妨找些锻炼耐心的事干。",
                "effect30"));
        myEffects.add(new EffectType(4, 4,
                "★" + "★" + "★" + "你的变态度为４０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为４０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "中途半端！在左右飘忽不定！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "你的处境非常危险。"
                        + MARK_LINE_FEED + "因为你既可以用变态的思维思考事物也可以用一般常识思考。"
                        + MARK_LINE_FEED + "想到什么是什么是你最大的特征。"
                        + MARK_LINE_FEED + "但是你不需要灰心丧气。说不定变态的思考方式在你陷入困境时会给你带来转机。"
                        + MARK_LINE_FEED + "看待问题的时候要多思考、但是要保证思考不会过于变态。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "适合你的职业相当多、"
                        + MARK_LINE_FEED + "裁判、"
                        + MARK_LINE_FEED + "税务、"
                        + MARK_LINE_FEED + "警察、"
                        + MARK_LINE_FEED + "会计、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "这种需要灵敏反应的职业非常适合你。",
                "effect40"));
        myEffects.add(new EffectType(5, 5,
                "★" + "★" + "★" + "你的变态度为５０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为５０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "不多不少…看心情定的类型！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "你的变态思维和社会常识各占一半。"
                        + MARK_LINE_FEED + "不管什么事都是看心情来决定。"
                        + MARK_LINE_FEED + "定下的决心必须要行动才行可就是不想动。最差的情况就是干脆不动。这就是你。"
                        + MARK_LINE_FEED + "但是、即使伤害到对方你也讨厌说谎、请寻找一些比较委婉的拒绝方法吧。"
                        + MARK_LINE_FEED + "自私任性、就因为这个原因干什么都提不起劲、是不能作为借口的哦。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "那么以下就是适合你的职业了、"
                        + MARK_LINE_FEED + "糕点师傅、"
                        + MARK_LINE_FEED + "工大工、"
                        + MARK_LINE_FEED + "厨师、"
                        + MARK_LINE_FEED + "画家、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "可以说你很有艺术家的气质、所以职业可以选择那些高大上的工作。",
                "effect50"));
        myEffects.add(new EffectType(6, 6,
                "★" + "★" + "★" + "你的变态度为６０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为６０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "承认吧！！你就是闷声色狼！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "你明明知道自己是变态却不好意思承认…"
                        + MARK_LINE_FEED + "虽然心里感觉很羞耻但是嘴上却说相当讨厌的样子真是可爱、而且有些东西是藏不住的。闷声色狼先生。"
                        + MARK_LINE_FEED + "「也许这只是过于感性而已、和其他人没啥不同？…」。你终于想通了啊。"
                        + MARK_LINE_FEED + "您可以让这种美好的感性成长、然后成为不输给任何人的变态哦。"
                        + MARK_LINE_FEED + "你这沉默寡言的混蛋"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "适合你的职业比较广泛、"
                        + MARK_LINE_FEED + "营养师、"
                        + MARK_LINE_FEED + "设计师、"
                        + MARK_LINE_FEED + "化妆品销售、"
                        + MARK_LINE_FEED + "美容师、"
                        + MARK_LINE_FEED + "造型师、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "你有着比别人优秀的审美观。可以尝试和美容健康有关的职业。",
                "effect60"));
        myEffects.add(new EffectType(7, 7,
                "★" + "★" + "★" + "你的变态度为７０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为７０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "警察叔叔！！就是这个家伙！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "有些变态是后天形成的。"
                        + MARK_LINE_FEED + "但你是天然的变态。"
                        + MARK_LINE_FEED + "你不仅自带名为变态的天赋技能、还不断努力提升等级。"
                        + MARK_LINE_FEED + "而且、你变态的思维方式已经在你的生活里扎根了吧？"
                        + MARK_LINE_FEED + "你必须要注意素质了。"
                        + MARK_LINE_FEED + "不能因为是天生的变态就放纵、要把才能用在合适的地方。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "有非常适合你的职业、"
                        + MARK_LINE_FEED + "程序猿、"
                        + MARK_LINE_FEED + "设计师、"
                        + MARK_LINE_FEED + "酒吧店员、"
                        + MARK_LINE_FEED + "WEB设计师、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "最开始找些可以维持生计工作、再靠自身的努力把事业提升至顶峰。",
                "effect70"));
        myEffects.add(new EffectType(8, 8,
                "★" + "★" + "★" + "你的变态度为８０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为８０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "变态的称号非你莫属！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "变态。"
                        + MARK_LINE_FEED + "你能够不以此为耻反以此为荣。我已无力吐槽。"
                        + MARK_LINE_FEED + "你有着什么都能想歪的变态个性。"
                        + MARK_LINE_FEED + "但是、别把你的想法强加给别人、这也许就是为什么别人挖苦或讨厌你性格的原因。"
                        + MARK_LINE_FEED + "所以就算做变态也要做冠有绅士之名的变态。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "关于你所适合的职业、"
                        + MARK_LINE_FEED + "海上保安官、"
                        + MARK_LINE_FEED + "鱼师、"
                        + MARK_LINE_FEED + "尼姑、"
                        + MARK_LINE_FEED + "平面设计师、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "被限定了工作内容的职业意外的适合你。",
                "effect80"));
        // Ninth and last entry, index 8, which is also the largest index getEffectAs accepts for
        // this list.
        myEffects.add(new EffectType(9, 9,
                "★" + "★" + "★" + "你的变态度为９０％！！" + "★" + "★" + "★",
                "★" + "★" + "★" + "你的变态度为９０％！！" + "★" + "★" + "★"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "不适合社会的人！！"
                        + MARK_LINE_FEED + "你就是潜在犯罪者你知道吗！！"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "但是你非常富有艺术家的气质。"
                        + MARK_LINE_FEED + "感性且敏锐、可以尝试拓展在艺术和文学方面的才能、在这方面成功的人很多。"
                        + MARK_LINE_FEED + "你有自己的世界观、固执己见、但是该放弃的时候要学会放弃。继续欢快讴歌自己的变态生活吧。"
                        + MARK_LINE_FEED + "但是、走错一步你可能就会变成犯罪者。"
                        + MARK_LINE_FEED + "切忌只能在一般常识范围内讴歌自己的变态生活。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "对于你所适合的职业、"
                        + MARK_LINE_FEED + "小说家、"
                        + MARK_LINE_FEED + "音乐家、"
                        + MARK_LINE_FEED + "导演、"
                        + MARK_LINE_FEED + "画家、"
                        + MARK_LINE_FEED + "设计师、等。"
                        + MARK_LINE_FEED + MARK_LINE_FEED + "需要单兵作战的职业最适合你这样的人啦。",
                "effect90"));

        // Derived from the list rather than written as a constant, so adding or removing an entry
        // above keeps it equal to the list size (9 here). Calling Initialize a second time would
        // append a second copy and raise it to 18, while the first-match scan would still return
        // the first copy.
        this.effectCount = myEffects.size();
    }

    /**
     * 通过得点获取相应的诊断结果.
     *
     * @param myPoint 得点
     * @return 诊断结果
     */
    public EffectType getEffect(final int myPoint) {
        // Guards against an empty list. Without this check, nextInt would reject a bound of 0, or
        // the final get would fail on an empty list.
        if (effectCount == 0) {
            throw new RuntimeException("结果列表无法查看");
        }

        if (isRandom) {    //随机结果
            // A new generator is built on each call with the library's default seeding, so draws
            // do not follow one fixed sequence across calls.
            Random rnd = new Random();
            // Yields 0 to effectCount-1 with equal likelihood, for example 0 to 8 with nine
            // entries.
            effectIndex = rnd.nextInt(effectCount);
        } else {    // 获得得点相应的结果
            // First-match linear scan. Both bounds are inclusive, and when ranges overlap the
            // earliest entry in the list wins.
            for (int i = 0; i < effectCount; i++) {
                int min = myEffects.get(i).getMinPoint();
                int max = myEffects.get(i).getMaxPoint();
                // Worked case: if entries covered 4–4 and 5–5 and myPoint is 5, the first entry
                // fails at 5 <= 4, the second matches, and the loop stops there.
                if (min <= myPoint && myPoint <= max) {
                    effectIndex = i;
                    break;
                }
            }
        }

        // If no range contains myPoint, effectIndex keeps the value from the previous call, or 0
        // on the first call. An uncovered score therefore returns an earlier result or the first
        // result instead of failing.
        return myEffects.get(effectIndex);
    }

    /**
     * 通过索引值获取诊断结果.
     *
     * @param index 索引值
     * @return 诊断结果
     */
    public EffectType getEffectAs(int index) {
        // Direct positional read with no bounds check, so an index outside 0 to effectCount-1
        // makes List.get throw IndexOutOfBoundsException. Unlike getEffect, it leaves effectIndex
        // unchanged.
        return myEffects.get(index);
    }
}
