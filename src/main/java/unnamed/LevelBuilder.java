/*
 * Builds the one game level for a given save state. buildLevel creates the world map and the two
 * player worms. It then hands off to addLevelObjects, which creates the lifts, decorations,
 * exhibits, rooms, pipes, hatches and other objects, and to placeWorms, which sets the worms'
 * start positions. The save state string sets how far the level has progressed: the empty string
 * is a new game, and greensun, blacksheep, reddragon, bluesky and teta each pre-collect items,
 * unlock rooms or activate objects. Objects are configured through Inventory.last() right after
 * construction, and key arrays from Inventory.keyIds count back over the objects just created, so
 * statement order matters.
 */
package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Holds only static methods; all results are written into the Game passed in and into the static
 * Inventory.
 */
public final class LevelBuilder {

    /**
     * Order matters here: the map must exist before the worms are added to it, and g.jack and
     * g.bob must be set before addLevelObjects runs. savegameStatus must not be null, because
     * equals is called on it.
     */
    public static void buildLevel(Game g, String savegameStatus) {
        g.map = new WorldMap();
        g.map.build();
        System.out.println("Mapa vytvorena");

        //basic objects
		Player jack = new Player("/worms/body/worm111.png", "/worms/body/k.png");
		jack.addTo(g.map);
		// This position is set again by placeWorms for the chosen save state.
		jack.setPosition(100.0F, 231.0F);
		jack.setName("Jack");
		// Ids 1 and 2 tell the two worms apart.
		jack.id = 1;
		Player bob = new Player("/worms/body/worm2.png", "/worms/body/k2.png");
		bob.addTo(g.map);
		bob.setPosition(115.0F, 231.0F);
		bob.setName("Bob");
		bob.id = 2;

        ((Player)g.mainPlayer).addTo(g.map);

        // These are stored before addLevelObjects, which passes g.jack and g.bob to interact when
        // a save state pre-collects items.
        g.jack = jack;
		g.bob = bob;
		// Jack starts as the active worm, and the camera is built to follow that same worm.
		g.activePlayer = jack;
        ActiveWorm.current = jack;
		g.camera = new CameraFollower(g.activePlayer);

        Inventory.linkPlayers(jack, bob);

        System.out.println("Zakladni objekty vytvoreny");
        
        // A collection is requested before each free-memory print, so the log shows memory use
        // between build stages.
        System.gc();
        System.out.println("pred objects-" + Runtime.getRuntime().freeMemory());

        // all level objects
        addLevelObjects(g, savegameStatus);

        System.gc();
        System.out.println("pred worms-" + Runtime.getRuntime().freeMemory());

       System.out.println(Runtime.getRuntime().freeMemory());
	   // Position players according to current level on savegame
        placeWorms(g, savegameStatus);

        System.out.println("Objekty pridany do mapy");
        // Runs only after every object, including the ones placeWorms creates and hands to the
        // worms, is in place.
        Inventory.refresh();
		// The loading flag is cleared and the game marked ready only after the level is complete.
		Game.loading = false;
		g.ready = true;
		
		// Control goes to Jack, matching the active worm chosen above.
		g.switchTo(g.jack);
        System.gc();
        System.out.println(Runtime.getRuntime().freeMemory());
    }

    /**
     * Later calls index Inventory by position or count back from its end, so inserting, removing
     * or reordering objects changes what they pick up. The parameter is reassigned only locally,
     * and the caller's string is unchanged; this is why placeWorms has its own fallback branch.
     */
    public static void addLevelObjects(Game g, String savegameStatus) {
        // an unknown save state starts a new game
        if(!savegameStatus.equals("") &
                !savegameStatus.equals("greensun") &
                !savegameStatus.equals("blacksheep") &
                !savegameStatus.equals("reddragon") &
                !savegameStatus.equals("bluesky") &
                !savegameStatus.equals("teta")) {
            // For example, "foo" fails all six comparisons and becomes "", so it builds exactly
            // like a new game. The & operator evaluates every comparison, but the result is the
            // same as with &&.
            savegameStatus = "";
        }

        // Lift
        new Lift(60, 233, 31, 136, 8, 2, true);
        ((Lift)Inventory.last()).configure(3, "Bohu\u017eel vytah je nefunk\u010dn\u00ed obra\u0165te se na v\u00fdrobce hry.", true, true);
        ((Lift)Inventory.last()).setState(-1);

        // decorations
        new Decoration( "/strom9.png", 174, 218, true);
        new Decoration( "/strom9.png", 183, 268, true);
        new Decoration( "/strom9.png", 128, -16, true);
        // Only the two trees below get a range, set through setRange right after construction.
        new Decoration( "/strom8.png", 514, 205, true);
        ((Decoration)Inventory.last()).setRange(20, 25, 6);
        new Decoration( "/strom7.png", 464, 259, true);
        ((Decoration)Inventory.last()).setRange(20, 100, 4);
        
        // Every key exhibit is a 5x18 slice of this one strip, taken at x offsets 0, 5, 10, 15 or
        // 30. If loading throws, the exception is swallowed and keys stays null.
        Image keys = null;
		try {
			keys = Image.createImage("/object/keys2.png");
		} catch (Exception e) {
		}

        if (savegameStatus.equals("")) {
            // New game only: the slice at offset 5 is placed at (180, 45) and enabled.
            Exhibit.fromImage(Image.createImage(keys, 5, 0, 5, 18, Sprite.TRANS_NONE), 180, 45, "Zlat\u00fd kl\u00ed\u010dek", "Mal\u00fd zlat\u00fd kl\u00ed\u010dek. Po jeho boku jsou vyryty n\u011bjak\u00e9 nezn\u00e1m\u00e9 znaky", "J\u00e9 hele kl\u00ed\u010dek", "Nevid\u00edm \u017e\u00e1dn\u00fd z\u00e1mek kam bych ho dal", true);
            ((Exhibit)Inventory.last()).enable();
        }

        // exhibits & rooms & keys
        int key_for_golden_room[] = null;
        // In a new game all three exhibits stay in the level. In a saved game the matches exist
        // only for greensun and are taken by Jack at once. The recipe scroll is taken by Jack in
        // every saved state, and key_for_golden_room stays null.
        if (savegameStatus.equals("")) {
            Exhibit.fromPath("/object/sirky2.gif", 34, 20, "Sirky", "Norm\u00e1ln\u00ed sirky", null, "Nevid\u00edm nic co by ukojilo m\u00e9 pyromansk\u00e9 choutky.", true);
            new Exhibit("/object/svitek.png", 14, 12, "Svitek s receptem", "Svitek obsahuje recept na v\u00fdrobu piva.~Do p\u0159edem p\u0159ipraven\u00e9 n\u00e1doby o velikosti alespo\u0148 4l vlo\u017e\u00edme n\u00e1sleduj\u00edc\u00ed ingredience.~- 2/4 l mu\u0161\u00ed krve ~- 1/2 l pavou\u010d\u00edho jedu ~- 1 l ropu\u0161\u00edch slin ~- 2l vody.~ To v\u0161e pova\u0159\u00edme a je hotovo.", null, "A tak takhle se to d\u011bl\u00e1.", false);
            Exhibit.fromImage(Image.createImage(keys, 10, 0, 5, 18, Sprite.TRANS_NONE), 49, 25, "St\u0159\u00edbrn\u00fd kl\u00ed\u010dek", "Mal\u00fd st\u0159\u00edbrn\u00fd kl\u00ed\u010dek.", "J\u00e9 hele kl\u00ed\u010dek", "Nevid\u00edm \u017e\u00e1dn\u00fd z\u00e1mek kam bych ho dal", true);
            // Called right after the three exhibits of this branch; the argument matches that
            // count.
            key_for_golden_room = Inventory.keyIds(3);
        } else {
            if (savegameStatus.equals("greensun")) {
                Exhibit.fromPath("/object/sirky2.gif", 34, 20, "Sirky", "Norm\u00e1ln\u00ed sirky", null, "Nevid\u00edm nic co by ukojilo m\u00e9 pyromansk\u00e9 choutky.", true);
                Inventory.last().interact(g.jack);
            }
            new Exhibit("/object/svitek.png", 14, 12, "Svitek s receptem", "Svitek obsahuje recept na v\u00fdrobu piva.~Do p\u0159edem p\u0159ipraven\u00e9 n\u00e1doby o velikosti alespo\u0148 4l vlo\u017e\u00edme n\u00e1sleduj\u00edc\u00ed ingredience.~- 2/4 l mu\u0161\u00ed krve ~- 1/2 l pavou\u010d\u00edho jedu ~- 1 l ropu\u0161\u00edch slin ~- 2l vody.~ To v\u0161e pova\u0159\u00edme a je hotovo.", null, "A tak takhle se to d\u011bl\u00e1.", false);
            Inventory.last().interact(g.jack);
        }

        // Saved games pass a null key array and unlock the room straight away.
        new Room( "/object/roomGold.png", 1, 103, true, key_for_golden_room, "Zlat\u00fd kl\u00ed\u010dek");
        if (!savegameStatus.equals("")) {
            ((Room)Inventory.last()).unlock();
        }
        System.gc();

        // exhibits & rooms & keys
        int key_for_red_room[] = null;
        // The key at offset 15 exists only in a new game or at greensun. The | operator evaluates
        // both equals calls, but the result is the same as with ||.
        if (savegameStatus.equals("greensun") | savegameStatus.equals("")) {
            Exhibit.fromImage(Image.createImage(keys, 15, 0, 5, 18, Sprite.TRANS_NONE), 10, 20, "\u010cerven\u00fd kl\u00ed\u010dek", "Mal\u00fd \u010derven\u00fd kl\u00ed\u010dek.", "J\u00e9 hele kl\u00ed\u010dek", "Nevid\u00edm \u017e\u00e1dn\u00fd z\u00e1mek kam bych ho dal", true);
            key_for_red_room = Inventory.keyIds(1);
        }

        // fire near red room
        new Particle("/object/dym.png", 265, 292, 5, 21, 0.23f, true);
        // This room is unlocked in every save state, once right here and again after its particles
        // are added.
        Room red_room = new Room( "/object/roomAnt.png", 189, 327, true, key_for_red_room, "kl\u00ed\u010dek");
        ((Room)Inventory.last()).unlock();
        red_room.addParticle(new Particle("/object/ohen.png", 75, 31, 5, 6, 0.7f, false));
        red_room.addParticle(new Particle("/object/ohen.png", 78, 31, 5, 6, 0.6f, false));
        red_room.addParticle(new Particle("/object/ohen.png", 80, 31, 5, 6, 0.8f, false));
        red_room.addParticle(new Particle("/object/ohen.png", 78, 27, 5, 6, 0.5f, false));
        red_room.addParticle(new Particle("/object/banka.png", 58, 10, 7, 16, 0.4f, false));
        red_room.addParticle(new Particle("/object/gram.png", 29, 1, false));
        red_room.unlock();

        // Lift
        new Lift(306, 265, 35, 98, -6, 0, true);
        ((Lift)Inventory.last()).configure(2, "Bohu\u017eel nevid\u00edm \u017e\u00e1dn\u00e9 ovlad\u00e1n\u00ed.", false, true);
        ((Room)Inventory.get(1)).attach(Inventory.last(), 0);
        System.gc();

        // exhibits & rooms & keys
        int key_for_silver_room[] = null;

        // New game: two jars and the slice at offset 0, all three counted by keyIds(3). greensun:
        // both jars are created and taken by Bob at once. The other states create none of them.
        if (savegameStatus.equals("")) {
            new Jar("/object/banky.png", 13, 18, 7, 8, 1, true);
            new Jar("/object/banky.png", 38, 26, 7, 8, 2, true);
            Exhibit.fromImage(Image.createImage(keys, 0, 0, 5, 18, Sprite.TRANS_NONE), 59, 10, "\u010cern\u00fd kl\u00ed\u010dek", "Mal\u00fd \u010dern\u00fd kl\u00ed\u010dek.", "J\u00e9 hele kl\u00ed\u010dek", "Nevid\u00edm \u017e\u00e1dn\u00fd z\u00e1mek kam bych ho dal", true);
            key_for_silver_room = Inventory.keyIds(3);
        } else if (savegameStatus.equals("greensun")) {
            new Jar("/object/banky.png", 13, 18, 7, 8, 1, true);
            Inventory.last().interact(g.bob);
            new Jar("/object/banky.png", 38, 26, 7, 8, 2, true);
            Inventory.last().interact(g.bob);
        }

        // Unlocked in every saved state; outside a new game key_for_silver_room is null.
        new Room( "/object/roomSilver.png", 305, 208, true, key_for_silver_room, "St\u0159\u00edbrn\u00fd kl\u00ed\u010dek");
        if (!savegameStatus.equals("")) {
            ((Room)Inventory.last()).unlock();
        }
        System.gc();

        // exhibits & rooms & keys
        int key_for_black_room[] = null;

        if(savegameStatus.equals("") | savegameStatus.equals("greensun")) {
            new Jar("/object/banky.png", 22, 19, 7, 8, 5, true);
            // The jar just above is the single object counted by keyIds(1).
            key_for_black_room = Inventory.keyIds(1);
        }

        Room black_room = new Room( "/object/roomBlack2.png", 311, 101, true, key_for_black_room, "\u010cern\u00fd kl\u00ed\u010dek");
        // Tied to the greensun state by requiredState, yet it is unlocked for any saved state.
        black_room.requiredState = "greensun";
        if (!savegameStatus.equals("")) {
            ((Room)Inventory.last()).unlock();
        }
        System.gc();

        // This room has no key array, so it opens only through unlock.
        Room purple_room = new Room( "/object/pruchod.png", 310, 11, true, null, "\u010cerven\u00fd kl\u00ed\u010dek");
        purple_room.addParticle(new Particle("/object/louc.png", 18, 5, 5, 13, 0.25f, false));
        purple_room.addParticle(new Particle("/object/louc.png", 34, 5, 5, 13, 0.3f, false));
        purple_room.addParticle(new Particle("/object/louc.png", 50, 5, 5, 13, 0.35f, false));
        purple_room.addParticle(new Particle("/object/louc.png", 66, 5, 5, 13, 0.2f, false));

        purple_room.requiredState = "blacksheep";
        // For example, greensun leaves it locked, while blacksheep, reddragon, bluesky and teta
        // unlock it.
        if ((!savegameStatus.equals("")) & (!savegameStatus.equals("greensun"))) purple_room.unlock();
        System.gc();

        new Exhibit("/object/svitek.png", "/object/pergamen.png", 4, 25, "Svitek", "Svitek obsahuje kresbu, jen\u017e zcela o\u010dividn\u011b zn\u00e1zor\u0148uje n\u011bj\u00e1k\u00e9 skryt\u00e9 poselstv\u00ed.", null, "Hmm kole\u010dka, kole\u010dka.", false);

        new Hatch("/object/poklop2.png", 1, 35, 18, true, 2);

        int key_for_green_room[] = Inventory.keyIds(2);

        // paka is kept in a variable because its Inventory index later serves as the blue room's
        // key. Each pipe here reads its target list from Inventory at the moment it is
        // constructed.
        Pipe paka = new Pipe("/object/paka3.png", 15, 1, 7, 38, true, Inventory.objects(), -3, 0, 3, 4, 2,       false);
    	new Pipe("/object/paka2.png", 403, 143, 16, 7, true, Inventory.objectsFrom(1), -2, -1, 3, 4, 2,              false);
        new Pipe("/object/paka.png", 530, 106, 7, 16, true, Inventory.objects(), -3, 0, 200, 203, 3, false);
        // Each of these two pipes also gets the pipe built just before it through
        // Inventory.last(), which chains the pipes at x 530, 530 and 487.
        new Pipe("/object/paka.png", 530, 156, 7, 16, true, Inventory.objectsFrom(1), (Pipe)Inventory.last(), -3, 0, 201, 204, 3, false);
        new Pipe("/object/paka.png", 487, 130, 7, 16, true, Inventory.objectsFrom(2), (Pipe)Inventory.last(), -3, 0, 202, 205, 3, false);

        new Room( "/object/roomGreen.png", 335, 56, true, key_for_green_room, "B\u00edl\u00fd kl\u00ed\u010dek");

        // A one-element key array holding the lever's index; the room is unlocked right after
        // anyway, in every state.
        int key_for_blue_room[] = {Inventory.indexOf(paka)};
        Room blue_room = new Room( "/object/roomBlue.png", 567, 26, true, key_for_blue_room, "St\u0159\u00edbrn\u00fd kl\u00ed\u010dek");
        blue_room.unlock();
        System.gc();

        // The slice at offset 30 carries the same name string that the green room above was given.
        Exhibit.fromImage(Image.createImage(keys, 30, 0, 5, 18, Sprite.TRANS_NONE), 442, 88, "B\u00edl\u00fd kl\u00ed\u010dek", "Mal\u00fd b\u00edl\u00fd kl\u00ed\u010dek.", "J\u00e9 hele kl\u00ed\u010dek", "Nevid\u00edm \u017e\u00e1dn\u00fd z\u00e1mek kam bych ho dal", true);
        new Passage("/object/prulez.png", 336, 95, 18, true);
        new Hatch("/object/poklop3.png", 5, 32, 9, true, 2);
        ((Hatch)Inventory.last()).sprite.setTransform(Sprite.TRANS_NONE);
        // This hatch mirrors the previous one horizontally.
        new Hatch("/object/poklop3.png", 14, 32, 9, true, 2);
        ((Hatch)Inventory.last()).sprite.setTransform(Sprite.TRANS_MIRROR);

        // Both counts are taken right after the two hatches, so keyIds(2) and lastObjects(2) cover
        // the same pair. The two pipes below share that one array.
        int key_for_pink_room[] = Inventory.keyIds(2);
        GameObject[] pink_hatches = Inventory.lastObjects(2);
        new Pipe("/object/paka.png", 462, 182, 7, 16, true, pink_hatches, -3, 0, 3, 4, 2, false);
        new Pipe("/object/paka.png", 417, 262, 7, 16, true, pink_hatches, -3, 0, 3, 4, 2, false);
        Room pink_room = new Room( "/object/roomPink.png", 468, 226, true, key_for_pink_room, "");
        pink_room.requiredState = "reddragon";
        // Unlocked only when resuming at reddragon.
        if (savegameStatus.equals("reddragon")) pink_room.unlock();
        System.gc();

        // Reuses the slice at offset 5, like the first key. For teta only, Jack takes it, after
        // the grilles, cave and pipes below are in place.
        Exhibit golden_key = Exhibit.fromImage(Image.createImage(keys, 5, 0, 5, 18, Sprite.TRANS_NONE), 23, 9, "Zlat\u00fd kl\u00ed\u010d", "Zlat\u00fd kl\u00ed\u010d po jeho obvodu je vyryto n\u011bkolik znaku, asi p\u011bt,  ve star\u00e9m ale notoricky zn\u00e1m\u00e9m jazyku, na jeho\u017e jm\u00e9no si te\u010f ale nem\u016f\u017ee\u0161 vzpomenout. Ve voln\u00e9m p\u0159ekladu znaky znamenaj\u00ed :\"V kr\u00e1lovsk\u00e9 zahrad\u011b najdi jelena a stref ho \u0161\u00edpem do boku\".", "J\u00e9 hele kl\u00ed\u010dek", "Nevid\u00edm \u017e\u00e1dn\u00fd z\u00e1mek kam bych ho dal", true);
        // Three grilles at x 330, 240 and 140. Together with golden_key they are the four objects
        // that keyIds(4) counts for the cave.
        new Hatch("/object/mrizK.png", 330, 0, 3, 23, true, 2);
        new Hatch("/object/mrizK.png", 240, 0, 3, 23, true, 2);
        new Hatch("/object/mrizK.png", 140, 0, 3, 23, true, 2);
        Cave cave = new Cave("/object/cave.gif", 14, 375, 360, true, Inventory.keyIds(4));
        // Three pipes at x 425, 440 and 455, each built with objectsFrom(3) read at its own
        // construction.
        new Pipe("/object/paka4.png", 425, 330, 7, 38, true, Inventory.objectsFrom(3), -3, 0, 3, 4, 2, false);
        new Pipe("/object/paka4.png", 440, 328, 7, 38, true, Inventory.objectsFrom(3), -3, 0, 3, 4, 2, false);
        new Pipe("/object/paka4.png", 455, 326, 7, 38, true, Inventory.objectsFrom(3), -3, 0, 3, 4, 2, false);
        if (savegameStatus.equals("teta")) {
            golden_key.interact(g.jack);
        }
        // Six torch particles at x 50 to 300, in steps of 50.
        for (int i = 1; i < 7; i++) {
            cave.addParticle(new Particle("/object/louc.png", i * 50, 4, 5, 13, 0.25f, false));
        }
        // Three particles at x 18, 118 and 218, with rate 0.0f.
        for (int i = 0; i < 3; i++) {
            cave.addParticle(new Particle("/object/cave3.gif", 18 + i * 100, 3, 13, 14, 0.0f, false));
        }
        // Unlocked in every save state, before the alternate image is set.
        cave.unlock();
        cave.setAlternateImage("/object/cave2.gif");
        System.gc();

        Hatch whiteHatch = new Hatch("/object/poklop2.png", 4, 35, 18, true, 2);
        GameObject[] white_hatches = {whiteHatch};

        // keyIds(1) here covers whiteHatch, the last object created.
        Room whiteRoom = new Room( "/object/roomWhite.png", 353, 330, true, Inventory.keyIds(1), "");
        // The one-element array means this pipe drives only the white hatch.
        new Pipe("/object/paka4.png", 410, 330, 7, 38, true, white_hatches, -3, 0, 3, 4, 2, false);
        whiteRoom.requiredState = "bluesky";
        // Unlocked only for bluesky; teta leaves it locked.
        if (savegameStatus.equals("bluesky")) whiteRoom.unlock();

        System.gc();

        // The name string is identical to the one given to golden_key.
        new Door(565, 334, 24, 28, "Zlat\u00fd kl\u00ed\u010d");
        if (savegameStatus.equals("greensun") | savegameStatus.equals("")) {
            // Ants appear only in a new game or at greensun.
            new AntSpawner("/object/ant2.png", 170, 333, 23, 33, true);
        }

        new Particle("/object/ohen.png", 127, 362, 5, 6, 0.5f, true);

        // the kettle is heated by the fire created just before it
        new Kettle("/object/kotelkomplet.png", 109, 343, 27, 20, 0.2f, (Particle)Inventory.last());
        // The kettle is already active in any saved state past greensun.
        if ((!savegameStatus.equals("")) & (!savegameStatus.equals("greensun"))) {
            ((Kettle)Inventory.last()).activate();
        }

        new Pipe("/object/paka.png", 130, 280, 7, 16, true, Inventory.objects(), -3, 1, 1, 1, 1, true);
        new Pipe("/object/paka.png", 155, 278, 7, 16, true, Inventory.objectsFrom(1), -3, 0, 2, 5, 3, false);

        new Pump("/object/pumpa3.png", 112, 225, 28, 30, "Pr\u00e1zdn\u00e1 ba\u0148ka", "Docela norm\u00e1ln\u00ed pumpa.", "Jo jo funguje dob\u0159e", "Ba\u0148ka napln\u011bna", true, true);

        System.gc();
    }

    /**
     * Reads the raw save state from buildLevel, not the normalized one, so unknown strings reach
     * the final else, which uses the new-game spots. In every branch both worms are placed at the
     * same height.
     */
    public static void placeWorms(Game g, String savegameStatus) {
        if(savegameStatus.equals("")) {
            // These coordinates repeat the ones set in buildLevel.
            g.bob.setPosition(115.0F, 231.0F);
            g.jack.setPosition(100.0F, 231.0F);
        } else if(savegameStatus.equals("greensun")) {
            g.bob.setPosition(264.0F, 136.0F);
            g.jack.setPosition(285.0F, 136.0F);
        } else if(savegameStatus.equals("blacksheep")) {
            g.bob.setPosition(294.0F, 46.0F);
            g.jack.setPosition(273.0F, 46.0F);
        } else if(savegameStatus.equals("reddragon")) {
            g.bob.setPosition(420.0F, 200.0F);
            g.jack.setPosition(440.0F, 200.0F);
        } else if(savegameStatus.equals("bluesky")) {
            g.bob.setPosition(471.0F, 364.0F);
            g.jack.setPosition(486.0F, 364.0F);
        } else if(savegameStatus.equals("teta")) {
            // teta uses the same spots as bluesky.
            g.bob.setPosition(471.0F, 364.0F);
            g.jack.setPosition(486.0F, 364.0F);
        } else {
            g.bob.setPosition(115.0F, 231.0F);
            g.jack.setPosition(100.0F, 231.0F);
        }

        // Created in every save state, after all level objects: Jack takes the map scroll, and
        // each worm takes one jar at (110, 360).
        new Exhibit("/object/svitek.png", "/object/mapa.png", 220, 360, "Svitek s mapou", "Svitek obsahuje mapu trasy k tov\u00e1rn\u011b.", "J\u00e9 hele mapa", "Jj v\u00edm p\u0159esn\u011b kde jsme", false);
        Inventory.last().interact(g.jack);
        new Jar("/object/banky.png", 110, 360, 7, 8, 3, true);
        Inventory.last().interact(g.bob);
        new Jar("/object/banky.png", 110, 360, 7, 8, 3, true);
        Inventory.last().interact(g.jack);
    }
}
