/*
 * Exercises the greenDAO data layer through the DaoSession that DataManager provides, under
 * Robolectric. Each test inserts entities with null ids, relies on insert writing the assigned id
 * back, and links children through those ids. It then checks that loading a parent brings its
 * related lists and that deleting by key removes rows. Every test starts by dropping the cached
 * DataManager so it works with a new session.
 */
package com.example.wx100_119;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.wx100_119.data.CapsuleEntity;
import com.example.wx100_119.data.DataManager;
import com.example.wx100_119.data.IslandDynamicItem;
import com.example.wx100_119.data.IslandDynamicReplyEntity;
import com.example.wx100_119.data.IslandEntity;
import com.example.wx100_119.data.LetterEntity;
import com.example.wx100_119.data.MyTreeHoleEntity;
import com.example.wx100_119.data.ReplyEntity;
import com.example.wx100_119.data.TreeHoleEntity;
import com.example.wx100_119.data.TreeHoleReplyEntity;
import com.example.wx100_119.data.YardDynamicData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.shared.core.db.DaoSession;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private DaoSession session;

    @Before
    public void openDatabase() {
        // Clears the cached singleton, so getINSTANCE builds a new DataManager and session for
        // this test instead of reusing the one from an earlier test.
        DataManager.INSTANCE = null;
        session = DataManager.getINSTANCE().getDaoSession();
    }

    @Test
    public void lettersKeepTheirReplies() {
        // A null id lets SQLite assign one; insert writes it back, so letter.getId() is usable on
        // the next lines.
        LetterEntity letter = new LetterEntity(null, "content", 1L, "me", "title");
        session.getLetterEntityDao().insert(letter);
        session.getReplyEntityDao().insert(new ReplyEntity(null, letter.getId(), "reply", 2L, "you"));
        // Points at an id one past the letter's, so this reply must not show up in the letter's
        // reply list.
        session.getReplyEntityDao().insert(new ReplyEntity(null, letter.getId() + 1, "other", 2L, "you"));

        // Taking get(0) assumes this letter is the only row in the table.
        LetterEntity loaded = session.getLetterEntityDao().queryBuilder().list().get(0);
        assertEquals("content", loaded.getContent());
        // One, not two: only the reply whose letter id matches is loaded.
        assertEquals(1, loaded.getReplyEntityList().size());
        assertEquals("reply", loaded.getReplyEntityList().get(0).getReplyContent());

        session.getLetterEntityDao().deleteByKey(letter.getId());
        // Empty only if the table held just this letter; the replies live in another table and are
        // not checked.
        assertTrue(session.getLetterEntityDao().queryBuilder().list().isEmpty());
    }

    @Test
    public void capsulesAndYardDynamicsAreStoredAndDeleted() {
        CapsuleEntity capsule = new CapsuleEntity(null, "t", "c", "me", 5L);
        session.getCapsuleEntityDao().insert(capsule);
        assertEquals(5L, session.getCapsuleEntityDao().queryBuilder().list().get(0).getTime());
        session.getCapsuleEntityDao().deleteByKey(capsule.getId());
        assertTrue(session.getCapsuleEntityDao().queryBuilder().list().isEmpty());

        // The arguments are id, type, time and content, in the order of YardDynamicDataDao's
        // Properties.
        YardDynamicData notice = new YardDynamicData(null, 3, 9L, "notice");
        session.getYardDynamicDataDao().insert(notice);
        assertEquals("notice", session.getYardDynamicDataDao().queryBuilder().list().get(0).getYardDynamicContent());
        session.getYardDynamicDataDao().deleteByKey(notice.getId());
        assertTrue(session.getYardDynamicDataDao().queryBuilder().list().isEmpty());
    }

    @Test
    public void islandsKeepTheirDynamicsAndReplies() {
        IslandEntity island = new IslandEntity(null, 0, 0, 0, null, "isle", "desc", 1, 0L);
        session.getIslandEntityDao().insert(island);
        IslandDynamicItem item = new IslandDynamicItem(null, island.getId(), "hello", "me", 1L, 0, 0);
        session.getIslandDynamicItemDao().insert(item);
        session.getIslandDynamicReplyEntityDao().insert(
                new IslandDynamicReplyEntity(null, item.getId(), 0, null, null, "you", "hi", 2L));

        // load reads by primary key; the two lists below come from the island and from its item.
        IslandEntity loaded = session.getIslandEntityDao().load(island.getId());
        assertEquals(1, loaded.getDynamicItemList().size());
        assertEquals(1, loaded.getDynamicItemList().get(0).getDynamicReplyList().size());
        // The same reply is found directly by its item id through that DAO's own query.
        assertEquals(1, session.getIslandDynamicReplyEntityDao().queryByIslandDynamicItemId(item.getId()).size());

        // Once the item is gone, the query by the island's id finds no items.
        session.getIslandDynamicItemDao().deleteByKey(item.getId());
        assertTrue(session.getIslandDynamicItemDao().queryByIslandEntityId(island.getId()).isEmpty());
    }

    @Test
    public void treeHolesKeepTheirReplies() {
        TreeHoleEntity hole = new TreeHoleEntity(null, "title", "content", "me", 1L);
        session.getTreeHoleEntityDao().insert(hole);
        // The reply's constructor order is id, userName, treeHoleEntityId, replyContent,
        // replyTime, so hole.getId() here fills the link column.
        session.getTreeHoleReplyEntityDao().insert(new TreeHoleReplyEntity(null, "you", hole.getId(), "reply", 2L));

        TreeHoleEntity loaded = session.getTreeHoleEntityDao().load(hole.getId());
        assertEquals("reply", loaded.getTreeHoleReplyEntityList().get(0).getReplyContent());
        // queryByTreeHoleEntityId finds the same single reply through its cached query.
        assertEquals(1, session.getTreeHoleReplyEntityDao().queryByTreeHoleEntityId(hole.getId()).size());

        MyTreeHoleEntity mine = new MyTreeHoleEntity(null, "mine", "text");
        session.getMyTreeHoleEntityDao().insert(mine);
        // Inserted and deleted by key right away, so the table is empty again.
        session.getMyTreeHoleEntityDao().deleteByKey(mine.getId());
        assertTrue(session.getMyTreeHoleEntityDao().queryBuilder().list().isEmpty());
    }
}
